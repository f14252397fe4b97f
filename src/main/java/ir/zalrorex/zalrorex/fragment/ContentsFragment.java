/*
 * Shows the list of articles for one department, picked by an integer argument, and opens a detail
 * screen for the tapped article. onCreateView binds the views, reads "departmentId" from the
 * arguments, creates the shared items list and its adapter, wires the click listener, then calls
 * loadDepartment. loadDepartment sends the id to one of eight loader methods. Each loader builds
 * Content objects from a bundled asset text file and drawable resource ids, appends them to items,
 * notifies the adapter and switches the ViewFlipper to its second child. The loaders rely on the
 * views, items and adapter that onCreateView sets up first, and onDestroyView releases the view
 * binding.
 */
package ir.zalrorex.zalrorex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.adapter.ContentAdapter;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.app.FragmentNavigator;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.model.Content;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.AssetReader;

import java.util.ArrayList;

public class ContentsFragment extends Fragment {
    /**
     * Static but not final, so any code can reassign this identifier.
     */
    public static String TAG = "ContentsFragment";
    /**
     * Shared by the adapter, the loaders and the click listener. A list position is used directly
     * as an index here, so entries must stay in the order the adapter displays them.
     */
    ArrayList<Content> items;
    ContentAdapter adapter;
    /**
     * Stays 0 when no arguments are supplied or the key is absent, because Bundle.getInt defaults
     * to 0. No loader case matches 0, so the list stays empty and the flipper is not switched.
     */
    int departmentId;
    /**
     * Assigned in onCreateView and consumed in onDestroyView, so each view creation pairs with
     * exactly one unbind.
     */
    Unbinder unbinder;

    /**
     * Whichever child the layout shows first stays visible until a loader calls
     * setDisplayedChild(1).
     */
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.list_content)
    ListView list_content;

    /**
     * Appends five entries with ids 5, 1, 2, 3, 4 in that order. The list shows insertion order,
     * not id order, so id 5 appears at position 0. items is never cleared here, so a second call
     * in the same view would add five duplicates.
     */
    public void loadFamily() {

        Content s0 = new Content();
        s0.setId(5);
        s0.setTitle("درمان آشفتگی‌های زناشویی؛ زوج‌درمانی هیجان مدار ");
        // The full article text is read eagerly from assets for every entry, using the current
        // activity as context, before the list is shown.
        s0.setContent(AssetReader.readAssetFile("family5.txt", MyApplication.currentActivity));
        s0.setAuthor("نگار رضایی");
        s0.setThumbnail(R.mipmap.family5_thumb);
        s0.setImage(R.mipmap.family5);
        items.add(s0);

        Content s1 = new Content();
        s1.setId(1);
        s1.setTitle("خيانت اينترنتی چيست؟ ");
        s1.setContent(AssetReader.readAssetFile("family1.txt", MyApplication.currentActivity));
        s1.setAuthor("دکتر مریم احمدی");
        s1.setThumbnail(R.mipmap.family1_thumb);
        s1.setImage(R.mipmap.family1);
        items.add(s1);

        Content s2 = new Content();
        s2.setId(2);
        s2.setTitle("نکته‌هایی برای تداوم زندگی زناشویی ");
        s2.setContent(AssetReader.readAssetFile("family2.txt", MyApplication.currentActivity));
        // Some entries use an empty string as author and others a single space; these are
        // different values to any code that tests for emptiness.
        s2.setAuthor("");
        s2.setThumbnail(R.mipmap.family2_thumb);
        s2.setImage(R.mipmap.family2);
        items.add(s2);

        Content s3 = new Content();
        s3.setId(3);
        s3.setTitle("تکنیک کنترل خشم همسر ");
        s3.setContent(AssetReader.readAssetFile("family3.txt", MyApplication.currentActivity));
        s3.setAuthor("");
        s3.setThumbnail(R.mipmap.family3_thumb);
        s3.setImage(R.mipmap.family3);
        items.add(s3);

        Content s4 = new Content();
        s4.setId(4);
        s4.setTitle("استرس در دوران بارداری چه تأثیری بر جنین خواهد داشت؟");
        s4.setContent(AssetReader.readAssetFile("family4.txt", MyApplication.currentActivity));
        s4.setAuthor(" ");
        s4.setThumbnail(R.mipmap.family4_thumb);
        s4.setImage(R.mipmap.family4);
        items.add(s4);

        // Without this notification the ListView would not redraw with the entries just added to
        // the shared list.
        adapter.notifyDataSetChanged();
        viewFlipper.setDisplayedChild(1);
    }

    /**
     * Maps ids 1 to 8 onto the eight loaders; any other value, including the default 0, does
     * nothing. For example, departmentId 4 calls loadEducation and yields three rows.
     */
    public void loadDepartment(int departmentId) {
        switch (departmentId) {
            case 1:
                loadFamily();
                break;
            case 2:
                loadWedding();
                break;
            case 3:
                loadBaby();
                break;
            case 4:
                loadEducation();
                break;
            case 5:
                loadClinical();
                break;
            case 6:
                loadGroup();
                break;
            case 7:
                loadPsychiatry();
                break;
            case 8:
                loadPsychoanalysis();
                break;
        }
    }

    /**
     * Same pattern as loadFamily: five entries with ids 5, 1, 2, 3, 4, added in that order, with
     * text from the matching asset files.
     */
    public void loadWedding() {

        Content s0 = new Content();
        s0.setId(5);
        s0.setTitle("چرا با فرد نامناسبی ازدواج می‌کنید؟");
        s0.setContent(AssetReader.readAssetFile("wedding5.txt", MyApplication.currentActivity));
        s0.setAuthor(" ");
        s0.setThumbnail(R.mipmap.wedding5_thumb);
        s0.setImage(R.mipmap.wedding5);
        items.add(s0);

        Content s1 = new Content();
        s1.setId(1);
        s1.setTitle("برای ازدواج باید بالغ بود");
        s1.setContent(AssetReader.readAssetFile("wedding1.txt", MyApplication.currentActivity));
        s1.setAuthor(" ");
        s1.setThumbnail(R.mipmap.wedding1_thumb);
        s1.setImage(R.mipmap.wedding1);
        items.add(s1);

        Content s2 = new Content();
        s2.setId(2);
        s2.setTitle("اسرار صحبت کردن");
        s2.setContent(AssetReader.readAssetFile("wedding2.txt", MyApplication.currentActivity));
        s2.setAuthor(" ");
        s2.setThumbnail(R.mipmap.wedding2_thumb);
        s2.setImage(R.mipmap.wedding2);
        items.add(s2);

        Content s3 = new Content();
        s3.setId(3);
        s3.setTitle("در مشاوره ازدواج چه مواردی سنجیده می‌شود.");
        s3.setContent(AssetReader.readAssetFile("wedding3.txt", MyApplication.currentActivity));
        s3.setAuthor(" ");
        s3.setThumbnail(R.mipmap.wedding3_thumb);
        s3.setImage(R.mipmap.wedding3);
        items.add(s3);

        Content s4 = new Content();
        s4.setId(4);
        s4.setTitle("نشانه‌های خطر یک رابطه ناسالم");
        s4.setContent(AssetReader.readAssetFile("wedding4.txt", MyApplication.currentActivity));
        s4.setAuthor(" ");
        s4.setThumbnail(R.mipmap.wedding4_thumb);
        s4.setImage(R.mipmap.wedding4);
        items.add(s4);

        adapter.notifyDataSetChanged();
        viewFlipper.setDisplayedChild(1);
    }

    /**
     * Five entries with ids 5, 1, 2, 3, 4, so the id 5 entry again comes first in the list.
     */
    public void loadBaby() {

        Content s0 = new Content();
        s0.setId(5);
        s0.setTitle("بازنمایی والدین ");
        s0.setContent(AssetReader.readAssetFile("baby5.txt", MyApplication.currentActivity));
        s0.setAuthor("لیلا حسینی");
        s0.setThumbnail(R.mipmap.baby5_thumb);
        s0.setImage(R.mipmap.baby5);
        items.add(s0);

        Content s1 = new Content();
        s1.setId(1);
        s1.setTitle("بهداشت روانی کودک");
        s1.setContent(AssetReader.readAssetFile("baby1.txt", MyApplication.currentActivity));
        s1.setAuthor("دکتر نسرین کاظمی");
        s1.setThumbnail(R.mipmap.baby1_thumb);
        s1.setImage(R.mipmap.baby1);
        items.add(s1);

        Content s2 = new Content();
        s2.setId(2);
        s2.setTitle("با فرزند نوجوانمان که عاشق جنس مخالف خود شده است چگونه رفتار کنیم؟");
        s2.setContent(AssetReader.readAssetFile("baby2.txt", MyApplication.currentActivity));
        s2.setAuthor("");
        s2.setThumbnail(R.mipmap.baby2_thumb);
        s2.setImage(R.mipmap.baby2);
        items.add(s2);

        Content s3 = new Content();
        s3.setId(3);
        s3.setTitle("با نق زدن بچه‌ها چه كنيم؟");
        s3.setContent(AssetReader.readAssetFile("baby3.txt", MyApplication.currentActivity));
        s3.setAuthor("دکتر نسرین کاظمی");
        s3.setThumbnail(R.mipmap.baby3_thumb);
        s3.setImage(R.mipmap.baby3);
        items.add(s3);

        Content s4 = new Content();
        s4.setId(4);
        s4.setTitle("تربیت جنسی کودک؛ آری یا خیر؟");
        s4.setContent(AssetReader.readAssetFile("baby4.txt", MyApplication.currentActivity));
        s4.setAuthor("دکتر نسرین کاظمی");
        s4.setThumbnail(R.mipmap.baby4_thumb);
        s4.setImage(R.mipmap.baby4);
        items.add(s4);

        adapter.notifyDataSetChanged();
        viewFlipper.setDisplayedChild(1);
    }

    /**
     * Only three entries, ids 1 to 3, so this department has no id 5 entry at the top.
     */
    public void loadEducation() {

        Content s1 = new Content();
        s1.setId(1);
        s1.setTitle("چرا گاهی نسبت به درس خواندن بی‌انگیزه می‌شویم؟");
        s1.setContent(AssetReader.readAssetFile("education1.txt", MyApplication.currentActivity));
        s1.setAuthor("شیرین محمدی");
        s1.setThumbnail(R.mipmap.education1_thumb);
        s1.setImage(R.mipmap.education1);
        items.add(s1);

        Content s2 = new Content();
        s2.setId(2);
        s2.setTitle("از مدرسه رفتن متنفرم، دیگر نمی\u200c\u200c\u200c\u200c\u200c\u200cخواهم آنجا برگردم");
        s2.setContent(AssetReader.readAssetFile("education2.txt", MyApplication.currentActivity));
        s2.setAuthor(" ");
        s2.setThumbnail(R.mipmap.education2_thumb);
        s2.setImage(R.mipmap.education2);
        items.add(s2);

        Content s3 = new Content();
        s3.setId(3);
        s3.setTitle("نکات مهم و کاربردی برای رسیدن به موفقیت");
        s3.setContent(AssetReader.readAssetFile("education3.txt", MyApplication.currentActivity));
        s3.setAuthor(" ");
        s3.setThumbnail(R.mipmap.education3_thumb);
        s3.setImage(R.mipmap.education3);
        items.add(s3);


        // Notify and flip happen only after all three entries are added, so the list appears
        // complete in one step.
        adapter.notifyDataSetChanged();
        viewFlipper.setDisplayedChild(1);
    }

    /**
     * Five entries with ids 5, 1, 2, 3, 4, added in that order.
     */
    public void loadClinical() {

        Content s0 = new Content();
        s0.setId(5);
        s0.setTitle("تله‌های زندگی");
        s0.setContent(AssetReader.readAssetFile("clinical5.txt", MyApplication.currentActivity));
        s0.setAuthor("آرش نوری");
        s0.setThumbnail(R.mipmap.clinical5_thumb);
        s0.setImage(R.mipmap.clinical5);
        items.add(s0);

        Content s1 = new Content();
        s1.setId(1);
        s1.setTitle("آیا من بیش‌ازحد نگران هستم؟");
        s1.setContent(AssetReader.readAssetFile("clinical1.txt", MyApplication.currentActivity));
        s1.setAuthor("دکتر مریم احمدی");
        s1.setThumbnail(R.mipmap.clinical1_thumb);
        s1.setImage(R.mipmap.clinical1);
        items.add(s1);

        Content s2 = new Content();
        s2.setId(2);
        s2.setTitle("زبان بدنتان همه‌چیز را درباره‌تان لو می‌دهد.");
        s2.setContent(AssetReader.readAssetFile("clinical2.txt", MyApplication.currentActivity));
        s2.setAuthor(" ");
        s2.setThumbnail(R.mipmap.clinical2_thumb);
        s2.setImage(R.mipmap.clinical2);
        items.add(s2);

        Content s3 = new Content();
        s3.setId(3);
        s3.setTitle("برای کاهش اشتها چه باید کرد؟ ");
        s3.setContent(AssetReader.readAssetFile("clinical3.txt", MyApplication.currentActivity));
        s3.setAuthor(" ");
        s3.setThumbnail(R.mipmap.clinical3_thumb);
        s3.setImage(R.mipmap.clinical3);
        items.add(s3);

        Content s4 = new Content();
        s4.setId(4);
        s4.setTitle("خستگی کاری");
        s4.setContent(AssetReader.readAssetFile("clinical4.txt", MyApplication.currentActivity));
        s4.setAuthor("");
        s4.setThumbnail(R.mipmap.clinical4_thumb);
        s4.setImage(R.mipmap.clinical4);
        items.add(s4);

        adapter.notifyDataSetChanged();
        viewFlipper.setDisplayedChild(1);
    }

    /**
     * Three entries with ids 1 to 3, in id order.
     */
    public void loadGroup() {

        Content s1 = new Content();
        s1.setId(1);
        s1.setTitle("فواید گروه‌درمانی");
        s1.setContent(AssetReader.readAssetFile("group1.txt", MyApplication.currentActivity));
        s1.setAuthor("");
        s1.setThumbnail(R.mipmap.group1_thumb);
        s1.setImage(R.mipmap.group1);
        items.add(s1);

        Content s2 = new Content();
        s2.setId(2);
        s2.setTitle("گروه‌درمانی برای چه افرادی بهتر است؟");
        s2.setContent(AssetReader.readAssetFile("group2.txt", MyApplication.currentActivity));
        s2.setAuthor("");
        s2.setThumbnail(R.mipmap.group2_thumb);
        s2.setImage(R.mipmap.group2);
        items.add(s2);

        Content s3 = new Content();
        s3.setId(3);
        s3.setTitle("گروه درمانی به عنوان یک نمونه زنده و کوچک اجتماعی");
        s3.setContent(AssetReader.readAssetFile("group3.txt", MyApplication.currentActivity));
        s3.setAuthor("دکتر رضا صادقی");
        s3.setThumbnail(R.mipmap.group3_thumb);
        s3.setImage(R.mipmap.group3);
        items.add(s3);

        adapter.notifyDataSetChanged();
        viewFlipper.setDisplayedChild(1);
    }

    /**
     * Two entries with ids 1 and 2.
     */
    public void loadPsychiatry() {

        Content s1 = new Content();
        s1.setId(1);
        s1.setTitle("طبقه‌بندی داروهای روان‌پزشکی");
        s1.setContent(AssetReader.readAssetFile("psychiatry1.txt", MyApplication.currentActivity));
        s1.setAuthor("");
        s1.setThumbnail(R.mipmap.psychiatry1_thumb);
        s1.setImage(R.mipmap.psychiatry1);
        items.add(s1);

        Content s2 = new Content();
        s2.setId(2);
        s2.setTitle("10 نکته مهم در مورد سرترالین (زولوفت)");
        s2.setContent(AssetReader.readAssetFile("psychiatry2.txt", MyApplication.currentActivity));
        s2.setAuthor("");
        s2.setThumbnail(R.mipmap.psychiatry2_thumb);
        s2.setImage(R.mipmap.psychiatry2);
        items.add(s2);

        adapter.notifyDataSetChanged();
        viewFlipper.setDisplayedChild(1);
    }

    /**
     * Two entries with ids 1 and 2.
     */
    public void loadPsychoanalysis() {

        Content s1 = new Content();
        s1.setId(1);
        // The title ends with a newline, which is passed on as part of the title to the adapter
        // and the detail screen.
        s1.setTitle("اختلال وسواس از دیدگاه روان‌کاوی\n");
        s1.setContent(AssetReader.readAssetFile("psychoanalysis1.txt", MyApplication.currentActivity));
        s1.setAuthor("");
        s1.setThumbnail(R.mipmap.psychoanalysis1_thumb);
        s1.setImage(R.mipmap.psychoanalysis1);
        items.add(s1);

        Content s2 = new Content();
        s2.setId(2);
        s2.setTitle("من در موقعیتی دیگر");
        s2.setContent(AssetReader.readAssetFile("psychoanalysis2.txt", MyApplication.currentActivity));
        s2.setAuthor("دکتر علی جعفری");
        s2.setThumbnail(R.mipmap.psychoanalysis2_thumb);
        s2.setImage(R.mipmap.psychoanalysis2);
        items.add(s2);

        adapter.notifyDataSetChanged();
        viewFlipper.setDisplayedChild(1);
    }

    /**
     * Order matters: views must be bound before list_content is used, and items and adapter must
     * exist before loadDepartment adds rows and notifies.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_contents, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Applies the app typeface across the whole inflated view tree, using the activity held in
        // MyApplication.
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, view);
        // Sets the visibility of a static view owned by MainActivity, so that activity must have
        // created it first.
        MainActivity.backButton.setVisibility(View.VISIBLE);

        // When there are no arguments, departmentId keeps its current field value, which is 0 for
        // a fresh instance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            departmentId = bundle.getInt("departmentId");
        }

        // A new list is created on every view creation, so rebuilding this view reloads the
        // department instead of appending to the old rows.
        items = new ArrayList<>();
        // The adapter receives the application context rather than the activity, together with the
        // same list the loaders fill.
        adapter = new ContentAdapter(MyApplication.appContext, items);
        list_content.setAdapter(adapter);
        // Removes the row separators the ListView would otherwise draw.
        list_content.setDivider(null);
        list_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                // position indexes items directly; this holds only while the list has no header
                // views and the adapter keeps the list order.
                Content content = items.get(position);
                DetailsContentsFragment detailsFragment = new DetailsContentsFragment();

                // Only content, title, author and image are passed; the id and thumbnail stay
                // behind. image is a drawable resource id, not bitmap data.
                Bundle bundle = new Bundle();
                bundle.putString("content", content.getContent());
                bundle.putString("title", content.getTitle());
                bundle.putString("author", content.getAuthor());
                bundle.putInt("image", content.getImage());

                detailsFragment.setArguments(bundle);
                // Hands the detail fragment to FragmentNavigator under DetailsContentsFragment's
                // tag instead of running a fragment transaction here.
                FragmentNavigator.showFragmentAnimated(detailsFragment, DetailsContentsFragment.TAG, true, false);
            }
        });

        // Runs on the calling thread before the view is returned, so every asset file for the
        // department is read before the fragment first draws.
        loadDepartment(departmentId);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Let the base class tear down its view state first.
        super.onDestroyView();
        // Clears the ButterKnife-bound views, so no loader may run after this point or it would
        // touch a null viewFlipper.
        unbinder.unbind();
    }
}
