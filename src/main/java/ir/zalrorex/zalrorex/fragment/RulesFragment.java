/*
 * Shows the rules page. It reads rules/rules.json from the app assets as one UTF-8 string and
 * parses it as an array of objects, each with a title, a body and a content string array. The
 * resulting Rule objects are listed in a ListView through RulesAdapter. onCreateView does the
 * binding, parsing and adapter setup in one pass, and onDestroyView releases the bindings. Parsing
 * stops at the first JSON error, and the rules completed before it are still shown.
 */
package ir.zalrorex.zalrorex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.adapter.RulesAdapter;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.custome_view.JustifiedTextView;
import ir.zalrorex.zalrorex.model.Rule;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class RulesFragment extends Fragment {
    View rootView;

    //Constants
    public static String TAG = "RulesFragment";

    @BindView(R.id.txt_rules)
    JustifiedTextView txt_rules;


    @BindView(R.id.rules)
    ListView lvRules;

    @BindView(R.id.txtPageName)
    TextView txtPageName;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {


        rootView = inflater.inflate(R.layout.fragment_rule, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);
        txtPageName.setText(getString(R.string.rules_page_name));
        // Starts empty so the adapter always receives a list, even when nothing parses.
        ArrayList<Rule> rules = new ArrayList<>();
        try {

            JSONArray jsonArray = new JSONArray(loadRules());

            for (int i = 0; i < jsonArray.length(); i++) {
                Rule rule = new Rule();
                // Each entry needs all three keys. A missing key throws and ends the loop, keeping
                // only the earlier complete rules; for example, if the third object lacks body,
                // the list shows the first two.
                rule.setTitle(jsonArray.getJSONObject(i).getString("title"));
                rule.setBody(jsonArray.getJSONObject(i).getString("body"));
                JSONArray contentArray = jsonArray.getJSONObject(i).getJSONArray("content");
                for (int j = 0; j < contentArray.length(); j++) {
                    rule.addContent(contentArray.getString(j));
                }
                rules.add(rule);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        lvRules.setDivider(null);
        RulesAdapter rulesAdapter = new RulesAdapter(MyApplication.appContext, rules);
        lvRules.setAdapter(rulesAdapter);
        rulesAdapter.notifyDataSetChanged();
        return rootView;
    }
    /**
     * Reads the whole asset with a single read into a buffer sized by available(), then decodes it
     * as UTF-8. It returns null if opening or reading fails. It calls getActivity, so the fragment
     * must be attached.
     */
    public String loadRules() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("rules/rules.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @OnClick(R.id.rlBack)
    void onBackPress() {
        MyApplication.currentActivity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
