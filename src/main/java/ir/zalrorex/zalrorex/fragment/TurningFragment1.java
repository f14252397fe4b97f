/*
 * Collects a consultation booking form. It has name, family name, email, phone and introducer
 * fields, a consultation type and a consultant from fixed spinner lists, and a date and time
 * chosen in a DTPicker dialog. ButterKnife binds the form views in onCreateView; after that the
 * spinners are filled and the date and accept rows get click listeners. The accept row checks the
 * required fields in order and, when they pass, opens MainActivity and finishes the current
 * activity. onDestroyView releases the bindings, so the bound fields are null from then until the
 * next onCreateView.
 */
package ir.zalrorex.zalrorex.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.adapter.SpinnerAdapter;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.dialog.DTPicker;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TurningFragment1 extends Fragment {

    /**
     * Tag for the log line written when the date picker reports an error.
     */
    public static String logTag = TurningFragment1.class.getSimpleName();
    /**
     * Root of the inflated layout, which onCreateView binds and returns.
     */
    View rootView;
    /**
     * Handle returned by ButterKnife.bind. onDestroyView calls unbind on it, and a second unbind
     * on the same handle throws IllegalStateException.
     */
    private Unbinder unbinder;

    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtFamily)
    EditText edtFamily;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;
    @BindView(R.id.edtIntroducer)
    EditText edtIntroducer;
    @BindView(R.id.spinnerConsultCase)
    Spinner spinnerConsultCase;
    @BindView(R.id.spinnerConsultName)
    Spinner spinnerConsultName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.llAccept)
    LinearLayout llAccept;


    public TurningFragment1() {
    }


    /**
     * Fills the consultation-type spinner with a fixed list of ten labels, in display order. The
     * selection listener does nothing, so the chosen item can only be read from the spinner
     * itself. It must run after ButterKnife.bind, because spinnerConsultCase is null before that.
     */
    public void setupConsultCaseSpinner() {
        final List<String> items = new ArrayList<>();
        items.add("مشاوره فردی");
        items.add("مشاوره خانوادگی");
        items.add("مشاوره پیش از ازدواج");
        items.add("روانکاوی");
        items.add("مشاوره کودک");
        items.add("مشاوره نوجوان");
        items.add("مشاوره شغلی");
        items.add("مشاوره تحصیلی");
        items.add("روانپزشکی");
        items.add("سایر");

        SpinnerAdapter itemAdapter = new SpinnerAdapter(MyApplication.appContext, items);
        spinnerConsultCase.setAdapter(itemAdapter);
        spinnerConsultCase.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Fills the consultant spinner with three fixed entries, the same way setupConsultCaseSpinner
     * does. It has the same precondition: binding must already have run.
     */
    public void setupConsultNameSpinner() {

        final List<String> items = new ArrayList<>();
        items.add("دکتر سارا نمونه");
        items.add("دکتر بهرام نمونه");
        items.add("دکتر نرگس نمونه");

        SpinnerAdapter itemAdapter = new SpinnerAdapter(MyApplication.appContext, items);
        spinnerConsultName.setAdapter(itemAdapter);
        spinnerConsultName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager attaches the returned view to
        // container.
        rootView = inflater.inflate(R.layout.fragment_turning1, container, false);
        // Binding must come before the spinner setup and listener wiring below, because they all
        // dereference bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);

        setupConsultCaseSpinner();
        setupConsultNameSpinner();

        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DTPicker picker;

                picker = new DTPicker();
                // The picker starts from DateUtils.now(). onSelected writes the chosen date and
                // time into tvDate; errors are only logged.
                picker.setFromDate(DateUtils.now()).setToDate(7).setDividerColor(Color.parseColor("#1A237E"))
                        .setTextColor(Color.parseColor("#424242"))
                        .setSelectedTextColor(Color.parseColor("#1A237E"))
                        .setCancelable(true)
                        .setListener(new DTPicker.Callback() {

                            @Override
                            public void onSelected(Date startDate) {
                                DateUtils.DateFields dateFields = DateUtils.getDateFields(startDate);
                                // %02d pads the day, hour and minute to two digits. For example,
                                // day 5 at 9:03 renders the day name, 05, the month name, the
                                // fixed word, then 09:03. A fixed locale is passed instead of the
                                // device default, so the number formatting does not follow the
                                // device language.
                                tvDate.setText(String.format(new Locale("en_US"), "%s %02d %s ساعت %02d:%02d",
                                        dateFields.getDayName(),
                                        dateFields.getDay(),
                                        dateFields.getMonthName(),
                                        dateFields.getHour(),
                                        dateFields.getMinute()
                                ));
                            }

                            @Override
                            public void onError(String error) {
                                Log.e(logTag, "onFailer: " + error);
                            }
                        }).show();

            }
        });




        // Reads all five text fields but validates only name, family and phone, in that order.
        llAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edtName.getText().toString();
                String family = edtFamily.getText().toString();
                String phoneNumer = edtPhoneNumber.getText().toString();
                String email = edtEmail.getText().toString();
                String introducer = edtIntroducer.getText().toString();



                // Each check returns after its toast, so only the first missing field is reported.
                // A value of only spaces is not empty and passes. Email and introducer may be left
                // empty.
                if (name.isEmpty()) {
                    MyApplication.showErrorToast(getString(R.string.turning_err_no_name), Toast.LENGTH_SHORT);
                    return;
                }
                if (family.isEmpty()) {
                    MyApplication.showErrorToast(getString(R.string.turning_err_no_family), Toast.LENGTH_SHORT);
                    return;
                }
                if (phoneNumer.isEmpty()) {
                    MyApplication.showErrorToast(getString(R.string.turning_err_phone_empty), Toast.LENGTH_SHORT);
                    return;
                }


                // Finishing the current activity after starting MainActivity removes it from the
                // back stack, so Back does not return to this form.
                final Intent in = new Intent(MyApplication.currentActivity, MainActivity.class);
                MyApplication.currentActivity.startActivity(in);
                MyApplication.currentActivity.finish();

            }
        });


        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here, not in onDestroy, pairs with the bind in onCreateView. The view can be
        // destroyed and recreated while the fragment lives, and each onCreateView makes a fresh
        // binding.
        unbinder.unbind();
    }




}
