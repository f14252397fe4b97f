/*
 * Robolectric tests of the account screen, each opened through openAccount, which starts
 * MainActivity and taps the profile tab. They drive the UI with click, read dialogs and toasts,
 * and check both the stored preferences and the views: the profile photo in the fragment and in
 * MainActivity's header, the profile text, and the activity started on logout.
 */
package ir.zalrorex.zalrorex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.activity.SplashActivity;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.fragment.EditProfileFragment;
import ir.zalrorex.zalrorex.fragment.MyAccountFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static ir.zalrorex.zalrorex.TurnBookingTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My account: the photo through the crop screen, deleting it, editing the profile, logging out. */
public class AccountTest extends AppTest {

    /**
     * Native graphics mode makes Bitmap compression and decoding work on real pixels, which the
     * size checks rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPhotoIsCroppedStoredAndShown() throws Exception {
        MainActivity main = openAccount();
        // A 60 by 40 PNG in the cache directory is returned as the gallery pick.
        File picture = new File(main.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(main.findViewById(R.id.imgAdd));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.imGallery));
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        // The gallery opens through a chooser; its result carries the file's Uri as data.
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // Runs the real crop activity on the intent main sent, then hands its result code and data
        // back to main.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle(100);
        Bitmap stored = MainActivity.decodeBase64Bitmap(MyApplication.preferences.getImageProfile());
        // The stored image is square with the picture's shorter side, 40 pixels.
        assertEquals(40, stored.getWidth());
        assertEquals(40, stored.getHeight());
        // Both the account photo and the shared header image show the cropped bitmap.
        for (ImageView image : new ImageView[]{photo(), MainActivity.profileImage})
            assertEquals(40, image.getDrawable().getIntrinsicWidth());
        // the stored picture is what the account screen shows when opened again
        openAccount();
        assertEquals(40, ((BitmapDrawable) photo().getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void photoDeleteClearsImage() {
        // Starts with a non-empty stored image so deleting has something to clear.
        MyApplication.preferences.saveImageProfile("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
        MainActivity main = openAccount();
        click(main.findViewById(R.id.imgDelete));
        // The confirmation dialog has to show the delete question before Yes is pressed.
        assertEquals(text(R.string.txt_delete_image), dialogMessage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        assertEquals("", MyApplication.preferences.getImageProfile());
        // Both images fall back to the gray profile drawable.
        for (ImageView image : new ImageView[]{photo(), MainActivity.profileImage})
            assertEquals(R.drawable.ic_profile_gray, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void profileEditStoredAndShown() throws Exception {
        MainActivity main = openAccount();
        click(main.findViewById(R.id.btnEdit));
        View edit = shown(EditProfileFragment.class).getView();
        // Values go to the fields at the same index; "ali@" has no domain, so the first save must
        // fail.
        String[] values = {"علی", "رضایی", "09121234567", "ali@", "تهران", "12"};
        int[] fields = {R.id.edtName, R.id.edtFamily, R.id.edtMobile, R.id.edtEmail, R.id.edtAddress, R.id.edtIntroducer};
        for (int i = 0; i < fields.length; i++)
            ((EditText) edit.findViewById(fields[i])).setText(values[i]);
        click(edit.findViewById(R.id.btnEdit));
        assertEquals(text(R.string.err_email), toast());
        // The rejected save stored nothing, shown here by the still empty name.
        assertEquals("", MyApplication.preferences.getName());

        ((EditText) edit.findViewById(R.id.edtEmail)).setText("ali@example.com");
        click(edit.findViewById(R.id.btnEdit));
        idle(500);
        assertEquals("رضایی", MyApplication.preferences.getFamily());
        assertEquals("ali@example.com", MyApplication.preferences.getEmail());
        assertEquals("09121234567", MyApplication.preferences.getMobile());
        // The header joins name and family with one space.
        assertEquals("علی رضایی", MainActivity.nameText.getText().toString());
        // back on the account screen, which shows the new values
        View account = shown(MyAccountFragment.class).getView();
        assertEquals("علی رضایی", text(account, R.id.tvName));
        assertEquals("ali@example.com", text(account, R.id.tvEmail));
    }

    @Test
    public void exitClearsPreferencesAndGoesToStart() {
        MainActivity main = openAccount();
        click(main.findViewById(R.id.btnExit));
        // Logging out needs Yes in the confirmation dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        assertFalse(MyApplication.preferences.isRegisterComplete());
        assertTrue(main.isFinishing());
        // After logout MainActivity finishes and SplashActivity is the next activity started.
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads from whichever MyAccountFragment is shown now, so it follows the screen after each
     * reopen.
     */
    private static ImageView photo() {
        return shown(MyAccountFragment.class).getView().findViewById(R.id.imgProfile);
    }

    /**
     * Every test reaches the account screen here: MainActivity is started and the profile tab
     * tapped.
     */
    private static MainActivity openAccount() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.navigation_profile));
        return main;
    }
}
