/*
 * Shows the user's profile read from preferences and manages the profile picture. A dialog offers
 * camera or gallery, and each result comes back through onActivityResult. From there it goes to
 * the cropper, and the cropped image is shown here and in MainActivity.profileImage. It is then
 * stored in preferences as a Base64 PNG string. Deleting stores an empty string and shows a
 * placeholder. Exit clears preferences and restarts at SplashActivity. The imageUri field carries
 * the camera target from launchCamera to the crop step.
 */
package ir.zalrorex.zalrorex.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.activity.SplashActivity;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.custome_view.PlayGifView;
import ir.zalrorex.zalrorex.dialog.GeneralDialog;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class MyAccountFragment extends Fragment {
    public static String TAG = "MyAccountFragment";

    /**
     * Set by launchCamera before capture, or by the gallery result, and read when the cropper is
     * started in onActivityResult.
     */
    private Uri imageUri;
    View rootView;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvFamily)
    TextView tvFamily;

    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;

    @BindView(R.id.tvIntroducer)
    TextView tvIntroducer;

    @BindView(R.id.imgProfile)
    ImageView imgProfile;

    @BindView(R.id.imgAdd)
    FloatingActionButton imgAdd;

    @BindView(R.id.imgDelete)
    FloatingActionButton imgDelete;

    /**
     * Held as a field so the click listeners built in showImageSourceDialog can dismiss it.
     */
    Dialog dialog;

    /**
     * These request codes tell the camera and gallery results apart in onActivityResult. The
     * cropper's own code is a third case there.
     */
    final int REQUEST_CAPTURE_IMAGE = 115;
    final int REQUEST_GALLERY_IMAGE = 120;


    @OnClick(R.id.btnEdit)
    void onEditPress() {
        FragmentNavigator.showFragmentAnimated(new EditProfileFragment(), EditProfileFragment.TAG, true,false);
    }

    @OnClick(R.id.btnExit)
    void onExitPress(){

        GeneralDialog generalDialog = new GeneralDialog();
        generalDialog
                .setMessageWithIcon(getString(R.string.txt), "warning")
                .setNegativeButton(getString(R.string.txt_btn_no), null)
                .setPositiveButton(getString(R.string.txt_btn_yes), new Runnable() {
                    @Override
                    public void run() {
                        // Preferences are cleared before SplashActivity starts, so the next screen
                        // sees no stored data.
                        MyApplication.preferences.clear();

                        MyApplication.currentActivity.finish();
                        Intent intent = new Intent( MyApplication.currentActivity, SplashActivity.class);
                        startActivity(intent);

                    }
                })
                .setCancelable(false)
                .setPositiveVisible(true)
                .show();

    }

    private Unbinder unbinder;


    /**
     * Reverses encodeBitmap. Base64.decode throws IllegalArgumentException on malformed input, and
     * decodeByteArray returns null when the bytes are not an image.
     */
    public static Bitmap decodeBitmap(String encodedImage) {
        byte[] bytes = Base64.decode(encodedImage, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap;
    }

    /**
     * Encodes as PNG, which is lossless and ignores the quality of 100. Any failure, including a
     * null bitmap, shows a toast and returns null.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] b = baos.toByteArray();
            return Base64.encodeToString(b, Base64.DEFAULT);
        }catch (Exception e){
            e.printStackTrace();
            MyApplication.showToast("حجم عکس بیش از حد مجاز است",Toast.LENGTH_SHORT);
            return  null;
        }
    }

    /**
     * Updates both image views first and only then reads and saves the image. If opening or
     * reading the stream throws IOException, the screen shows the new picture but the preference
     * keeps the old one.
     */
    private void setProfileImage(Uri imageUri) {

        try {
            // Clears the placeholder background so it does not show behind the chosen image.
            imgProfile.setBackgroundResource(0);
            imgProfile.setImageURI(imageUri);
            MainActivity.profileImage.setImageURI(imageUri);
            InputStream is= MyApplication.currentActivity.getContentResolver().openInputStream(imageUri);
            Bitmap bitmap=BitmapFactory.decodeStream(is);


            // Stores the image as Base64 so onCreateView can restore it with decodeBitmap on later
            // visits.
            MyApplication.preferences.saveImageProfile(encodeBitmap(bitmap));
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * The camera writes to one fixed file in the public Pictures folder, so each capture
     * overwrites the last. The URI is kept in imageUri because a capture with EXTRA_OUTPUT may
     * return no data in its result intent.
     */
    private void launchCamera() {

        final Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final String filepath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/AE.jpg";
        imageUri=Uri.fromFile(new File(filepath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);

        startActivityForResult(intent,REQUEST_CAPTURE_IMAGE);

    }

    private void launchGalleryPicker() {
        Intent intent=new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser lets the user pick any app that returns an image. Its content URI arrives as
        // data.getData() in onActivityResult.
        startActivityForResult(Intent.createChooser(intent,"انتخاب عکس"),REQUEST_GALLERY_IMAGE);
    }

    /**
     * Builds a new dialog on each call and replaces the field. It has no title, a transparent
     * background and full width, and the app typeface is applied to its whole decor view.
     */
    public void showImageSourceDialog(){

        dialog = new Dialog(MyApplication.currentActivity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_gallary_or_camera);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);

        dialog.setCancelable(true);

        // Apply Font On Alert
        TypefaceUtil.applyTypeface(MyApplication.appContext,dialog.getWindow().getDecorView());


        // Looked up after setContentView, because before that the dialog has no views to find.
        PlayGifView imageView = dialog.findViewById(R.id.imCamera);
        PlayGifView imageViewGallery = dialog.findViewById(R.id.imGallery);

        imageView.setImageResource(R.drawable.camera);
        imageViewGallery.setImageResource(R.drawable.gallery);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                launchCamera();
                dialog.dismiss();

            }
        });

        imageViewGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                launchGalleryPicker();
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera and gallery results both lead to the same crop request. The crop result then
        // comes back here under CropImage's request code.
        switch (requestCode){
            case REQUEST_CAPTURE_IMAGE:
                // A cancelled capture returns at once, leaving imageUri pointing at the file that
                // was never written.
                if(resultCode!= Activity.RESULT_OK)
                    return;

                // start(getContext(), this) sends the crop result back to this fragment rather
                // than to the activity. The fixed aspect ratio keeps the crop box proportional.
                CropImage.activity(imageUri).setCropShape(CropImageView.CropShape.RECTANGLE).setFixAspectRatio(true).start(getContext(), this);
                break;

            case REQUEST_GALLERY_IMAGE:
                if(resultCode!= Activity.RESULT_OK)
                    return;

                // A gallery pick replaces imageUri with the content URI it returns.
                imageUri=data.getData();

                CropImage.activity(imageUri).setCropShape(CropImageView.CropShape.RECTANGLE).setFixAspectRatio(true).start(getContext(), this);

                break;

            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:

                // Read before resultCode is checked. The error code shows a toast; result codes
                // other than OK and the error code do nothing.
                CropImage.ActivityResult result=CropImage.getActivityResult(data);

                if(resultCode==Activity.RESULT_OK)
                {
                    // Uses the cropped image's URI, not the original capture or pick.
                    setProfileImage(result.getUri());
                }
                else  if(resultCode== CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
                {
                    result.getError();
                    MyApplication.showErrorToast("برش عکس با مشکل مواجه شد", Toast.LENGTH_SHORT);
                }
                break;
        }



    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view bound below is filled from preferences each time the view is created, so
        // edits saved elsewhere show up on return.
        rootView = inflater.inflate(R.layout.fragment_my_account, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        TypefaceUtil.applyTypeface(MyApplication.currentActivity,rootView);

        // Hides MainActivity's shared back button while this screen is showing.
        MainActivity.backButton.setVisibility(View.GONE);

        // tvName shows the first name and family joined by a space. tvFamily repeats the family on
        // its own.
        tvName.setText(MyApplication.preferences.getName() + " " + MyApplication.preferences.getFamily());
        tvFamily.setText(MyApplication.preferences.getFamily());
        tvPhoneNumber.setText(MyApplication.preferences.getMobile());
        tvEmail.setText(MyApplication.preferences.getEmail());

        tvIntroducer.setText(MyApplication.preferences.getReagentCode());

        // An empty string means no picture. That is the value the delete action stores, so
        // decoding is skipped and the layout's default image stays.
        if(!MyApplication.preferences.getImageProfile().equals(""))
            imgProfile.setImageBitmap(decodeBitmap(MyApplication.preferences.getImageProfile()));

        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showImageSourceDialog();
            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GeneralDialog generalDialog = new GeneralDialog();
                generalDialog
                        .setMessageWithIcon(getString(R.string.txt_delete_image), "warning")
                        .setNegativeButton(getString(R.string.txt_btn_no), null)
                        .setPositiveButton(getString(R.string.txt_btn_yes), new Runnable() {
                            @Override
                            public void run() {

                                // Writing an empty string, rather than removing the entry, is what
                                // the check in onCreateView treats as no picture.
                                MyApplication.preferences.saveImageProfile("");
                                imgProfile.setImageResource(R.drawable.ic_profile_gray);
                                MainActivity.profileImage.setImageResource(R.drawable.ic_profile_gray);
                            }
                        })
                        .setCancelable(false)
                        .setPositiveVisible(true)
                        .show();

            }
        });



        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so delayed callbacks must not touch them.
        unbinder.unbind();
    }
}
