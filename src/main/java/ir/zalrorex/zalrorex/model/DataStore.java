/*
 * Eleven string fields, each with a getter and a setter, for one set of answers. Every setter
 * passes its value through orEmpty, so the getters never return null and callers can use string
 * methods on the result without a null check.
 */
package ir.zalrorex.zalrorex.model;

/**
 * The answers gathered by the turning pages. Every value starts as "" and a null is stored as "".
 */
public class DataStore {

    private String name = "";
    private String family = "";
    private String phoneNumber = "";
    private String email = "";
    private String introducer = "";
    private String consultCase = "";
    /**
     * Plain text only; nothing here ties consultantName to a Consultant object.
     */
    private String consultantName = "";
    private String consultType = "";
    private String consultMedium = "";
    /**
     * Date and time are stored as the text given; no format is checked here.
     */
    private String date = "";
    private String time = "";

    /**
     * The only null handling: non-null values, blanks included, are stored unchanged.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Getters return the field directly; strings are immutable, so no copy is needed.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = orEmpty(name);
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = orEmpty(family);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = orEmpty(phoneNumber);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = orEmpty(email);
    }

    public String getIntroducer() {
        return introducer;
    }

    public void setIntroducer(String introducer) {
        this.introducer = orEmpty(introducer);
    }

    public String getConsultCase() {
        return consultCase;
    }

    public void setConsultCase(String consultCase) {
        this.consultCase = orEmpty(consultCase);
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = orEmpty(consultantName);
    }

    public String getConsultType() {
        return consultType;
    }

    public void setConsultType(String consultType) {
        this.consultType = orEmpty(consultType);
    }

    public String getConsultMedium() {
        return consultMedium;
    }

    public void setConsultMedium(String consultMedium) {
        this.consultMedium = orEmpty(consultMedium);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = orEmpty(date);
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = orEmpty(time);
    }
}
