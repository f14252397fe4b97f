/*
 * Holds a consultant's profile: names, field, job, expertise, three degrees, contact handles, an
 * image resource id and a list of consultation cases. Every string starts as "", so an object from
 * the no-argument constructor returns empty text rather than null. The full constructor copies its
 * varargs into a new ArrayList.
 */
package ir.zalrorex.zalrorex.model;

import java.util.ArrayList;
import java.util.Arrays;

public class Consultant {

    private String firstName = "";
    private String lastName = "";
    private String field = "";
    private String job = "";
    private String expertise = "";
    private String phd = "";
    private String msc = "";
    private String bsc = "";
    private String email = "";
    private String instagramId = "";
    private String telegramId = "";
    private String website = "";
    /**
     * Drawable or mipmap resource id; 0 after the no-argument constructor.
     */
    private int imageRes;
    private ArrayList<String> consultCases = new ArrayList<>();

    public Consultant() {
    }

    /**
     * Degrees that the consultant does not hold are given as "", which hides their rows.
     */
    public Consultant(String firstName, String lastName, String field, String job, String expertise,
                      String phd, String msc, String bsc, String email, String instagramId,
                      String telegramId, String website, int imageRes, String... consultCases) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.field = field;
        this.job = job;
        this.expertise = expertise;
        this.phd = phd;
        this.msc = msc;
        this.bsc = bsc;
        this.email = email;
        this.instagramId = instagramId;
        this.telegramId = telegramId;
        this.website = website;
        this.imageRes = imageRes;
        // Arrays.asList alone is fixed-size; the copy gives a list that can grow. No trailing
        // arguments give an empty list.
        this.consultCases = new ArrayList<>(Arrays.asList(consultCases));
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getField() {
        return field;
    }

    public String getJob() {
        return job;
    }

    public String getExpertise() {
        return expertise;
    }

    public String getPhd() {
        return phd;
    }

    public String getMsc() {
        return msc;
    }

    public String getBsc() {
        return bsc;
    }

    public String getEmail() {
        return email;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public String getTelegramId() {
        return telegramId;
    }

    public String getWebsite() {
        return website;
    }

    public int getImageRes() {
        return imageRes;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object.
     */
    public ArrayList<String> getConsultCases() {
        return consultCases;
    }

    public void setConsultCases(ArrayList<String> consultCases) {
        // Keeps the given list itself, null included, without copying.
        this.consultCases = consultCases;
    }
}
