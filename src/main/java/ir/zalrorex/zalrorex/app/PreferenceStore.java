/*
 * Wraps the private "ClinicIncome" SharedPreferences file with typed getters and setters for
 * login, registration and profile values. The constructor creates one editor that every setter
 * reuses, and each setter commits at once, so the write happens synchronously. Getters read
 * straight from prefs and fall back to fixed defaults when a key is absent.
 */
package ir.zalrorex.zalrorex.app;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferenceStore {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    int mode = Context.MODE_PRIVATE;
    Context context;


    public PreferenceStore(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("ClinicIncome", mode);
        // This editor is shared by all setters, so any value put but not yet committed is written
        // by whichever setter commits next.
        editor = prefs.edit();

    }

    public String getMobile() {
        // Returns "0", not an empty string, when no number has been saved; getUserCode uses the
        // same default.
        return prefs.getString("mobile", "0");
    }

    public void saveToken(String value) {
        editor.putString("token", value);
        editor.commit();
    }

    /**
     * Copies six JSON fields to local keys, renaming mail to email, lastName to famely and
     * phoneNumber to mobile. If a field is missing, getString throws and the remaining puts are
     * skipped, but the commit after the catch still saves the earlier ones. For example, a missing
     * lastName keeps name, address and email and drops famely, reagentCode and mobile.
     */
    public void saveUserInfo(JSONObject value) {
        try {
            editor.putString("name", value.getString("name"));
            editor.putString("address", value.getString("address"));
            editor.putString("email", value.getString("mail"));
            editor.putString("famely", value.getString("lastName"));
            editor.putString("reagentCode", value.getString("reagentCode"));
            editor.putString("mobile", value.getString("phoneNumber"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        editor.commit();
    }

    public void setWaitingForSms(boolean value) {
        editor.putBoolean("IsWaitingForSms", value);
        editor.commit();
    }

    public String getName() {
        return prefs.getString("name", "");
    }

    public void saveMobile(String value) {
        editor.putString("mobile", value);
        editor.commit();
    }

    public void setShowAppIntro(boolean value) {
        editor.putBoolean("isShowAppIntro", value);
        editor.commit();
    }

    public String getUserCode() {
        return prefs.getString("userCode", "0");
    }

    public void saveReagentCode(String value) {
        editor.putString("reagentCode", value);
        editor.commit();
    }

    public void setRegisterComplete(boolean value) {
        editor.putBoolean("IsRegisterComplete", value);
        editor.commit();
    }

    /**
     * Uses a fresh editor and apply, so this wipe is written asynchronously, unlike the commits in
     * the other setters.
     */
    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public void saveImei(String imei) {
        editor.putString("imei", imei);
        editor.commit();
    }

    public void setLoggedIn(boolean isLoggedIn) {
        editor.putBoolean("isLoggedIn", isLoggedIn);
        editor.commit();
    }

    public void saveImageProfile(String name) {
        editor.putString("imageProfile", name);
        editor.commit();
    }

    public void setAutoScrollCategory(boolean autoScrollCategory) {
        editor.putBoolean("autoScrollCategory", autoScrollCategory);
        editor.commit();
    }

    public boolean isShowAppIntro() {
        return prefs.getBoolean("isShowAppIntro", false);
    }

    public boolean isRegisterComplete() {
        return prefs.getBoolean("IsRegisterComplete", false);
    }

    public String getReagentCode() {
        return prefs.getString("reagentCode", "");
    }

    public String getEmail() {
        return prefs.getString("email", "");
    }

    public String getFamily() {
        // Reads the famely key that saveUserInfo writes, so the two spellings must stay identical.
        return prefs.getString("famely", "");
    }

    public String getAddress() {
        return prefs.getString("address", "");
    }

    public String getImageProfile() {
        return prefs.getString("imageProfile", "");
    }

    public boolean isAutoScrollCategory() {
        return prefs.getBoolean("autoScrollCategory", false);
    }

    /**
     * Stored under userCode, which is the key getUserCode reads back.
     */
    public void setCustomerId(String value) {
        editor.putString("userCode", value);
        editor.commit();
    }

    public void setProfileChanged(boolean value) {
        editor.putBoolean("isProfileChanged", value);
        editor.commit();
    }
}
