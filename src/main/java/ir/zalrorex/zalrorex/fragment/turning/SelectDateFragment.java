/*
 * Collects one booking step's choices and writes them into the shared AppState store: a
 * consultation case, a consultant, a date and time, and an in-person or remote type with a phone
 * or internet medium. onCreateView binds the views and fills the case spinner and then the name
 * spinner. It also clears the stored date and time and wires the picker, the accept button and the
 * radio buttons. Choosing a case sets consultCaseIndex and rebuilds the name spinner. Accept
 * copies the case and name into the store and calls TurningFragment.nextPage only once a date is
 * stored.
 */
package ir.zalrorex.zalrorex.fragment.turning;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.app.AppState;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.adapter.SpinnerAdapter;
import ir.zalrorex.zalrorex.dialog.DTPicker;
import ir.zalrorex.zalrorex.typeface.TypefaceUtil;
import ir.zalrorex.zalrorex.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectDateFragment extends Fragment {

	/**
	 * Tag used for both the picker's error log and the spinner selection logs.
	 */
	public static String logTag = "SelectDateFragment";
	View rootView;
	/**
	 * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
	 */
	private Unbinder unbinder;

	/**
	 * These bound fields hold views only between bind in onCreateView and unbind in onDestroyView.
	 */
	@BindView(R.id.llAccept) LinearLayout llAccept;
	@BindView(R.id.llDate) LinearLayout llDate;
	@BindView(R.id.btnAccept) Button btnAccept;
	@BindView(R.id.spinnerConsultCase) Spinner spinnerConsultCase;
	@BindView(R.id.spinnerConsultName) Spinner spinnerConsultName;
	@BindView(R.id.tvDate) TextView tvDate;
	@BindView(R.id.llConsultOnlineType) LinearLayout llConsultOnlineType;
	@BindView(R.id.radio_offline) RadioButton radio_offline;
	@BindView(R.id.radio_online) RadioButton radio_online;
	@BindView(R.id.radio_call) RadioButton radio_call;
	@BindView(R.id.radio_net) RadioButton radio_net;

	/**
	 * Written only by the spinner selection listeners and copied into the store by the accept
	 * button; they stay null until a selection callback has run.
	 */
	private String consultCase;
	private String consultName;
	/**
	 * Picks which hard-coded list populateConsultNames builds; its default of 0 falls through to
	 * that method's final else branch.
	 */
	private int consultCaseIndex;
	private int consultNameIndex;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_select_date, container, false);
		// Binding must come before the populate calls and listener setup below, because they all
		// use the annotated fields.
		unbinder = ButterKnife.bind(this, rootView);
		TypefaceUtil.applyTypeface(MyApplication.currentActivity, rootView);

		// Cases are filled before names; consultCaseIndex is still 0 here, so the first name list
		// is the default one until the case listener fires and rebuilds it.
		populateConsultCases();
		populateConsultNames();
		// The store is a shared singleton, so a date or time from an earlier visit would survive;
		// clearing them makes accept fail until the picker selects again.
		AppState.getInstance().store.setDate("");
		AppState.getInstance().store.setTime("");
		llDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Opens a cancelable picker whose range starts at the current moment; a selection
				// fills both the label and the stored date and time.
				new DTPicker()
						.setFromDate(DateUtils.now())
						.setToDate(14)
						.setDividerColor(Color.parseColor("#1A237E"))
						.setTextColor(Color.parseColor("#424242"))
						.setSelectedTextColor(Color.parseColor("#1A237E"))
						.setCancelable(true)
						.setListener(new DTPicker.Callback() {
							@Override
							public void onError(String msg) {
								// On error only a log line is written; the stored date stays
								// empty, so accept keeps refusing.
								Log.e(logTag, "onFailer: " + msg);
							}

							@Override
							public void onSelected(Date date) {
								// Splits the chosen Date into the fields used by the three format
								// calls below.
								DateUtils.DateFields dateFields = DateUtils.getDateFields(date);
								// Shows month name, zero-padded day and year label; day 7 becomes
								// "07".
								tvDate.setText(String.format(new Locale("en_US"), "%s %02d %s", dateFields.getMonthName(), dateFields.getDay(), dateFields.getYearLabel()));
								// Stores the date as year/month/day, padding the year to four
								// digits and the month and day to two.
								AppState.getInstance().store.setDate(String.format(new Locale("en_US"), "%04d/%02d/%02d", dateFields.getYear(), dateFields.getMonth(), dateFields.getDay()));
								// Stores the time with seconds fixed at zero; hour 9 and minute 5
								// give "09:05:00".
								AppState.getInstance().store.setTime(String.format(new Locale("en_US"), "%02d:%02d:00", dateFields.getHour(), dateFields.getMinute()));
							}
						}).show();
			}
		});

		btnAccept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tests only the date, since the picker sets the date and the time together in one
				// callback.
				if(!AppState.getInstance().store.getDate().isEmpty() && !AppState.getInstance().store.getDate().equals("")) {
					// This is the only place the spinner selections reach the store.
					AppState.getInstance().store.setConsultCase(consultCase);
					AppState.getInstance().store.setConsultantName(consultName);

					TurningFragment.nextPage();
				}
				else {
					// Without a picked date, an error toast is shown and the page does not
					// advance.
					MyApplication.showErrorToast(getString(R.string.turning_date), Toast.LENGTH_SHORT);
				}
			}
		});

		// In-person consultation by default
		AppState.getInstance().store.setConsultType("حضوری");
		// In-person has no medium, so the medium is set empty to match the default type.
		AppState.getInstance().store.setConsultMedium("");
		// The radios form two pairs, offline/online and call/net, kept exclusive by hand;
		// unchecking the partner fires its listener with isChecked false, which the guard ignores.
		radio_offline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					radio_online.setChecked(false);
					// Hides the medium choices, which apply only to remote consultations.
					llConsultOnlineType.setVisibility(View.GONE);
					AppState.getInstance().store.setConsultType("حضوری");
					AppState.getInstance().store.setConsultMedium("");
				}
			}
		});

		radio_online.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					radio_offline.setChecked(false);
					// Shows the phone/internet choice so the user can change the medium stored
					// below.
					llConsultOnlineType.setVisibility(View.VISIBLE);
					AppState.getInstance().store.setConsultType("غیر حضوری");
					// Choosing the remote type stores the medium whose radio shows as checked.
					AppState.getInstance().store.setConsultMedium(radio_call.isChecked() ? "تلفنی" : "اینترنتی");
				}
			}
		});

		radio_call.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					// Keeps the call/net pair exclusive, as the offline/online pair is kept above.
					radio_net.setChecked(false);
					AppState.getInstance().store.setConsultMedium("تلفنی");
				}
			}
		});

		radio_net.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					radio_call.setChecked(false);
					// Stores the internet medium; once checked it also unchecks the call radio.
					AppState.getInstance().store.setConsultMedium("اینترنتی");
				}
			}
		});

		return rootView;
	}

	/**
	 * Builds the case list from the current entry's consult cases when it has any; otherwise it
	 * uses eleven fallback entries. Their order matters, because populateConsultNames maps indexes
	 * 1 to 9 to these positions.
	 */
	public void populateConsultCases() {
		List<String> consultCases = new ArrayList<>();

		Log.i(logTag, "addItemsOnSpinnerConsultCase: " + AppState.getInstance().getCurrent().getConsultCases().size());

		if(AppState.getInstance().getCurrent().getConsultCases().size() != 0) {
			for(int i = 0 ; i < AppState.getInstance().getCurrent().getConsultCases().size() ; i++) {
				// Copies the current entry's cases one by one into a new list so the spinner owns
				// its own list.
				consultCases.add(AppState.getInstance().getCurrent().getConsultCases().get(i));
			}
		}
		else {
			consultCases.add("مشاوره فردی");
			consultCases.add("مشاوره خانواده");
			consultCases.add("مشاوره پیش از ازدواج");
			consultCases.add("مشاوره کودک و نوجوان");
			consultCases.add("مشاوره شغلی");
			consultCases.add("مشاوره تحصیلی");
			consultCases.add("روانپزشکی");
			consultCases.add("روان درمانی");
			consultCases.add("گروه درمانی");
			consultCases.add("روانکاوی ارزان");
			consultCases.add("سایر");
		}

		// The list is captured by the listener below, so a position always indexes the list this
		// adapter shows.
		SpinnerAdapter adapter = new SpinnerAdapter(MyApplication.appContext, consultCases);

		spinnerConsultCase.setAdapter(adapter);
		spinnerConsultCase.setOnItemSelectedListener(
				new Spinner.OnItemSelectedListener() {

					@Override
					public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
						// Concatenating with "" turns the element into a String.
						consultCase = "" + consultCases.get(position);
						consultCaseIndex = position;
						Log.i(logTag, "onItemSelected: " + consultCaseIndex);
						// Each case selection rebuilds the name spinner; consultName changes only
						// when the new name adapter reports a selection.
						populateConsultNames();
					}

					@Override
					public void onNothingSelected(final AdapterView<?> parent) {
					}

				}
		);
	}

	/**
	 * If the current entry has consult cases, the only name is its first and last name joined by a
	 * space, whatever the case index. Otherwise one of several fixed lists is chosen by
	 * consultCaseIndex.
	 */
	public void populateConsultNames() {
		List<String> consultNames = new ArrayList<>();

		if(AppState.getInstance().getCurrent().getConsultCases().size() != 0) {
			consultNames.add(AppState.getInstance().getCurrent().getFirstName() + " " + AppState.getInstance().getCurrent().getLastName());
		}
		else {
			// Indexes follow the fallback case order in populateConsultCases; for example, index 1
			// is its second entry.
			if(consultCaseIndex == 1) { // family consultation
				consultNames.add("بهرام نوروزی");
				consultNames.add("دکتر کاوه رستمی");
				consultNames.add("نسرین کیانی");
				consultNames.add("دکتر شیرین مرادی");
				consultNames.add("بابک فرهادی");
				consultNames.add("جواد کریمی");
				consultNames.add("دکتر لیلا صفایی");
				consultNames.add("مینا جهانگیری");
				consultNames.add("پروین طاهری");
				consultNames.add("سیما رحیمی");
				consultNames.add("دکتر منصور اکبری");
				consultNames.add("دکتر رضا نادری");
				consultNames.add("فاطمه یزدانی");
			}
			else if(consultCaseIndex == 2) { // premarriage consultation
				consultNames.add("دکتر لیلا صفایی");
				consultNames.add("نسرین کیانی");
				consultNames.add("هانیه سلطانی");
				consultNames.add("پروین طاهری");
				consultNames.add("دکتر منصور اکبری");
				consultNames.add("سیما رحیمی");
				consultNames.add("فاطمه یزدانی");
				consultNames.add("دکتر رضا نادری");
			}
			else if(consultCaseIndex == 3) { // child and adolescent consultation
				consultNames.add("هانیه سلطانی");
				consultNames.add("بهرام نوروزی");
				consultNames.add("ژاله کامرانی");
				consultNames.add("معصومه باقری");
				consultNames.add("دکتر سارا حیدری");
				consultNames.add("پروین طاهری");
				consultNames.add("فاطمه یزدانی");
			}
			else if(consultCaseIndex == 4) { // job consultation
				consultNames.add("دکتر رضا نادری");
				consultNames.add("دکتر سارا حیدری");
			}
			else if(consultCaseIndex == 5) { // educational consultation
				consultNames.add("هانیه سلطانی");
				consultNames.add("دکتر سارا حیدری");
				consultNames.add("دکتر رضا نادری");
			}
			else if(consultCaseIndex == 6) { // psychiatry
				consultNames.add("دکتر آزاده توکلی");
				consultNames.add("دکتر گلناز وحدتی");
				consultNames.add("دکتر شیرین مرادی");
				consultNames.add("دکتر پیمان قاسمی");
				consultNames.add("دکتر رویا عباسی");
				consultNames.add("دکتر مهسا فتحی");
			}
			else if(consultCaseIndex == 7) { // psychotherapy
				consultNames.add("دکتر کاوه رستمی");
				consultNames.add("ژاله کامرانی");
				consultNames.add("دکتر لیلا صفایی");
				consultNames.add("هانیه سلطانی");
				consultNames.add("نسرین کیانی");
				consultNames.add("دکتر نازنین ملکی");
				consultNames.add("دکتر گلناز وحدتی");
				consultNames.add("دکتر منصور اکبری");
				consultNames.add("دکتر شیرین مرادی");
				consultNames.add("دکتر شهلا زمانی");
				consultNames.add("جواد کریمی");
				consultNames.add("دکتر پیمان قاسمی");
				consultNames.add("دکتر فرشید صدری");
				consultNames.add("معصومه باقری");
				consultNames.add("مینا جهانگیری");
				consultNames.add("ترانه میرزایی");
				consultNames.add("بابک فرهادی");
				consultNames.add("دکتر مهسا فتحی");
				consultNames.add("دکتر رویا عباسی");
				consultNames.add("دکتر آزاده توکلی");
				consultNames.add("دکتر رضا نادری");
				consultNames.add("فاطمه یزدانی");
			}
			else if(consultCaseIndex == 8) { // group therapy
				consultNames.add("بهرام نوروزی");
				consultNames.add("دکتر فرشید صدری");
				consultNames.add("دکتر کاوه رستمی");
			}
			else if(consultCaseIndex == 9) { // psychoanalysis
				// This case offers a single fixed entry in place of a list of consultants.
				consultNames.add("با هماهنگی");
			}
			else { // individual consultation and any other case
				consultNames.add("نسرین کیانی");
				consultNames.add("بهرام نوروزی");
				consultNames.add("ژاله کامرانی");
				consultNames.add("دکتر گلناز وحدتی");
				consultNames.add("مینا جهانگیری");
				consultNames.add("دکتر شهلا زمانی");
				consultNames.add("جواد کریمی");
				consultNames.add("دکتر مهسا فتحی");
				consultNames.add("دکتر رویا عباسی");
				consultNames.add("دکتر آزاده توکلی");
				consultNames.add("دکتر منصور اکبری");
				consultNames.add("دکتر شیرین مرادی");
				consultNames.add("دکتر پیمان قاسمی");
				consultNames.add("دکتر فرشید صدری");
				consultNames.add("معصومه باقری");
				consultNames.add("دکتر کاوه رستمی");
				consultNames.add("هانیه سلطانی");
				consultNames.add("دکتر لیلا صفایی");
				consultNames.add("دکتر نازنین ملکی");
				consultNames.add("بابک فرهادی");
				consultNames.add("پروین طاهری");
				consultNames.add("سیما رحیمی");
				consultNames.add("دکتر سارا حیدری");
				consultNames.add("دکتر رضا نادری");
				consultNames.add("فاطمه یزدانی");
				consultNames.add("ترانه میرزایی");
			}
		}

		// A new adapter replaces the previous one on every call, so the old list is dropped.
		SpinnerAdapter adapter = new SpinnerAdapter(MyApplication.appContext, consultNames);

		spinnerConsultName.setAdapter(adapter);
		spinnerConsultName.setOnItemSelectedListener(
				new Spinner.OnItemSelectedListener() {

					@Override
					public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
						// Reads from the list this listener closed over, which is the same list
						// the current adapter shows.
						consultName = "" + consultNames.get(position);
						consultNameIndex = position;
					}

					@Override
					public void onNothingSelected(final AdapterView<?> parent) {
					}

				}
		);
	}

	@Override
	public void onDestroy() {
		// Only delegates; view references are released in onDestroyView instead.
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding after the view is destroyed drops the bound views; the annotated fields must
		// not be used after this.
		unbinder.unbind();
	}
}
