/*
 * Drives the drawer's violation report and feedback screens from a started MainActivity. Each test
 * fills the fields, presses send, and checks the toast, field error or answer dialog against what
 * the server recorded. openReport saves a mobile number first, so the report's phone field starts
 * filled. fillReport writes REPORT_FIELDS in order and then clicks send, so each input row must
 * list its values in that same field order. A message reaches the server only after every check
 * passes, which is why server.messages() must still be empty after each run of rejected sends.
 */
package ir.zalrorex.zalrorex;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import clinic.ClinicServer;
import com.sun.net.httpserver.HttpServer;
import ir.zalrorex.zalrorex.activity.MainActivity;
import ir.zalrorex.zalrorex.app.MyApplication;
import ir.zalrorex.zalrorex.dialog.LoaderDialog;
import ir.zalrorex.zalrorex.fragment.FeedBackFragment;
import ir.zalrorex.zalrorex.fragment.InfractionsFragment;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static ir.zalrorex.zalrorex.TurnBookingTest.answer;
import static ir.zalrorex.zalrorex.TurnBookingTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The drawer's violation report and feedback forms, sent to the clinic's server. */
public class MessagesTest extends AppTest {

    /**
     * The report's edit fields in the order fillReport writes them. Entry i of an input row goes
     * to REPORT_FIELDS[i], so a sixth entry (the expected error) is never written to a field.
     */
    private static final int[] REPORT_FIELDS = {R.id.edtName, R.id.edtFamily, R.id.edtPhoneNumber, R.id.edtConsultName, R.id.edtDesc};

    @Test
    public void violationReportRejectsBadInputAndSends() throws Exception {
        ClinicServer server = startServer(1, 1);
        View page = openReport();
        assertEquals("09121234567", text(page, R.id.edtPhoneNumber));
        // Each row blanks or spoils exactly one field while the others stay valid, so the toast
        // names that one field's check, and the last column is the expected text. For example, the
        // fourth row keeps name and family and gives the five-digit 12345. The phone is therefore
        // not empty but has the wrong format.
        String[][] bad = {{"", "رضایی", "09121234567", "مرادی", "دیر آمد", text(R.string.err_no_name)},
                {"علی", "", "09121234567", "مرادی", "دیر آمد", text(R.string.err_no_family)},
                {"علی", "رضایی", "", "مرادی", "دیر آمد", text(R.string.turning_err_phone_empty)},
                {"علی", "رضایی", "12345", "مرادی", "دیر آمد", text(R.string.err_wrong_phone_number)},
                {"علی", "رضایی", "09121234567", "", "دیر آمد", "نام مشاور را وارد نمایید"},
                {"علی", "رضایی", "09121234567", "مرادی", "", "تخلف صورت گرفته را شرح دهید"}};
        for (String[] input : bad) {
            fillReport(page, input);
            assertEquals(input[5], toast());
        }
        // None of the six rejected sends may have reached the server.
        assertTrue(server.messages().isEmpty());

        fillReport(page, new String[]{"علی", "رضایی", "09121234567", "مرادی", "دیر آمد"});
        assertEquals("گزارش تخلف شما با موفقیت ثبت شد", answer());
        // A recorded message is read as its subject at index 0 and its body at index 1. The
        // subject puts name and family before the fixed report title.
        String[] sent = server.messages().get(0);
        assertEquals("علی رضایی گزارش تخلف", sent[0]);
        for (String part : new String[]{"09121234567", "نام مشاور : مرادی", "شرح تخلف : دیر آمد"})
            assertTrue(part, sent[1].contains(part));
    }

    @Test
    public void violationReportShowsServerErrorAndRetries() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Every request under / gets a JSON reply with status false and an error text, and calls
        // counts how many requests arrive.
        HttpServer server = serveInstead("/", request -> {
            calls.incrementAndGet();
            return "{\"status\":false,\"error\":\"سرور پاسخ نداد\"}";
        });
        try {
            View page = openReport();
            fillReport(page, new String[]{"علی", "رضایی", "09121234567", "مرادی", "دیر آمد"});
            assertEquals("سرور پاسخ نداد", answer());
            // Pressing btnNo on the answer dialog sends again, so the same error shows a second
            // time and the counter reaches 2.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btnNo));
            assertEquals("سرور پاسخ نداد", answer());
            assertEquals(2, calls.get());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void feedbackRejectsEmptyAndLongAndSends() throws Exception {
        ClinicServer server = startServer(1, 1);
        MainActivity main = startMain();
        click(main.findViewById(R.id.llFeedBack));
        View page = shown(FeedBackFragment.class).getView();
        EditText desc = page.findViewById(R.id.edtDesc);
        click(page.findViewById(R.id.btnSend));
        assertEquals(text(R.string.errInputOffers), desc.getError().toString());
        // Builds 500 copies of one letter: new char[500] starts as NUL characters, which replace
        // turns into the letter. Adding one more letter trips the length check, just as the empty
        // send trips the empty check.
        String text = new String(new char[500]).replace('\0', 'ب');
        desc.setText(text + "ب");
        click(page.findViewById(R.id.btnSend));
        assertEquals(text(R.string.err_length_input_offers), desc.getError().toString());
        assertTrue(server.messages().isEmpty());

        // 500 characters are let through
        desc.setText(text);
        click(page.findViewById(R.id.btnSend));
        assertEquals("نظر شما با موفقیت ثبت شد", answer());
        assertEquals("پیشنهاد مشاوریاب مهرآوا", server.messages().get(0)[0]);
        assertTrue(server.messages().get(0)[1].contains(text));
        // criticism is sent under its own subject
        click(page.findViewById(R.id.btnCriticism));
        // answer() is called only to wait until the loader closes, so the second message has been
        // recorded before it is read.
        click(page.findViewById(R.id.btnSend));
        answer();
        assertEquals("انتقاد مشاوریاب مهرآوا", server.messages().get(1)[0]);
        // a loader shown over another: the one dismiss closes both
        LoaderDialog.show();
        // The first dialog is held before the second show, so the check below is made on this
        // dialog whatever LoaderDialog.dialog refers to afterwards.
        Dialog first = LoaderDialog.dialog;
        LoaderDialog.show();
        LoaderDialog.dismiss();
        assertFalse(first.isShowing());
    }

    private static View openReport() {
        // The saved mobile is what the report's phone field starts with, as the first assertion of
        // the report test checks.
        MyApplication.preferences.saveMobile("09121234567");
        MainActivity main = startMain();
        click(main.findViewById(R.id.llInfractions));
        return shown(InfractionsFragment.class).getView();
    }

    private static void fillReport(View page, String[] values) {
        for (int i = 0; i < REPORT_FIELDS.length; i++)
            ((EditText) page.findViewById(REPORT_FIELDS[i])).setText(values[i]);
        click(page.findViewById(R.id.btnSend));
    }
}
