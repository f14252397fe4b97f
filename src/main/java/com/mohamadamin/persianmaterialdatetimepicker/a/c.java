package com.mohamadamin.persianmaterialdatetimepicker.a;

public class c {

    // Persian month names, indexed by the zero-based month that b_2.d() reads.
    public static final String[] a = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

}
