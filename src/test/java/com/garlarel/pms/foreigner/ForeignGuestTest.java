package com.garlarel.pms.foreigner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.order.OrderDetailEditActivity;
import com.garlarel.pms.order.consumer.inner.AddConsumerActivity;
import com.garlarel.pms.roomstatus.fragment.RoomStatusFragment;
import com.google.gson.JsonObject;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.util.SharedPreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A foreign guest added to an order through the two pages, the choosers and the OCR of the documents. */
@Config(qualifiers = "w400dp-h2000dp") // room for every row of a list
public class ForeignGuestTest extends AppTestBase {

    @Before
    public void ordersOnR2() throws Exception {
        // Seeds the orders on R2 that openOrder looks up by the guest's name.
        reseed(com.garlarel.pms.order.OrderActionsTest.ORDERS_ON_R2);
    }

    /**
     * Text the OCR returns for the passport and visa photos. The fields asserted after each pick
     * come from these lines.
     */
    static final String PASSPORT = "P<USASMITH<<JOHN<<<<<<<<<<<<<<<<<<<<<<<<<<<<\nE123456782USA9001011M3501014<<<<<<<<<<<<<<<0";
    static final String VISA = "V<USASMITH<<JOHN<<<<<<<<<<<<<<<<<<<<<<<<<<<<\nV1234567<3USA9001011M3501014<<<<<<<<<<<<<<<<";

    /** From an order's detail, 添加入住人 and then 添加外宾, as the user goes. */
    private AddForeignConsumerActivity openForm() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        OrderDetailEditActivity d = openOrder("赵磊");
        tap(d.findViewById(R.id.tv_add_consumer));
        final AddConsumerActivity a = start(AddConsumerActivity.class, nextStarted(d));
        // The add-foreigner tip is tapped only once this room flag is true in shared preferences.
        waitUntil("the room's foreigner flag", () -> SharedPreferenceHelper.getInstance().getSharedPreferences()
                .getBoolean("foreigner_enable_R1", false));
        tap(a.findViewById(R.id.add_foreign_tip));
        final AddForeignConsumerActivity f = start(AddForeignConsumerActivity.class, nextStarted(a));
        // The visa type showing 旅游签证 marks that the dictionaries have loaded.
        waitUntil("the dictionaries", () -> text(f, R.id.foreigner_visa_type).equals("旅游签证"));
        return f;
    }

    private static String text(AddForeignConsumerActivity f, int id) {
        return ((TextView) f.findViewById(id)).getText().toString();
    }

    private void choose(AddForeignConsumerActivity f, int row, final String item) throws Exception {
        tap(f.findViewById(row));
        // The chooser is a child of the form, and back(f, c) hands its pick to the form.
        ChooseForeignerDataActivity c = child(f, ChooseForeignerDataActivity.class);
        final RecyclerView list = c.findViewById(R.id.vf_recycle);
        // Rows arrive asynchronously, so the item is tapped only once its row exists.
        waitUntil(item, () -> row(list, item) != null);
        tap(row(list, item).findViewById(R.id.item_view));
        back(f, c);
    }

    @Test
    public void addingAForeignGuestFromHisPassportAndVisa() throws Exception {
        photo("passport.png", PASSPORT);
        photo("visa.png", VISA);
        final AddForeignConsumerActivity f = openForm();
        choose(f, R.id.foreigner_id_card_type_ll, "普通护照");
        assertEquals("普通护照", text(f, R.id.foreigner_id_card_type));
        tap(f.findViewById(R.id.add_id_card_image_rl));
        pickPhoto(f, "passport.png");
        // OCR fills the fields after the upload, so the test waits on the name first.
        waitUntil("the read passport", () -> text(f, R.id.foreigner_real_name).equals("SMITH,JOHN"));
        assertEquals("E12345678", text(f, R.id.foreigner_id_card_code));
        assertEquals("美国", text(f, R.id.foreigner_country));
        assertEquals("男", text(f, R.id.foreigner_sex));
        // Dates from the document are shown as yyyy-MM-dd.
        assertEquals("1990-01-01", text(f, R.id.foreigner_birthday));
        assertEquals("2035-01-01", text(f, R.id.foreigner_id_card_duration));
        ((EditText) f.findViewById(R.id.foreigner_phone_number)).setText("13912345678");
        tap(f.findViewById(R.id.nextPage));
        assertEquals(View.VISIBLE, f.findViewById(R.id.add_foreign_page_second).getVisibility());

        tap(f.findViewById(R.id.add_visa_image_rl));
        pickPhoto(f, "visa.png");
        waitUntil("the read visa", () -> text(f, R.id.foreigner_visa_code).equals("V1234567"));
        assertEquals("2035-01-01", text(f, R.id.foreigner_visa_duration));
        // the entry port is searched, and the search icon keeps the found port
        tap(f.findViewById(R.id.foreigner_visa_enter_ll));
        ChooseForeignerDataActivity ports = child(f, ChooseForeignerDataActivity.class);
        final RecyclerView found = ports.findViewById(R.id.vf_recycle);
        ((EditText) ports.findViewById(R.id.search_edittext)).setText("浦东");
        // Typing alone already narrows the ports to one.
        waitUntil("the search", () -> found.getAdapter().getItemCount() == 1);
        tap(ports.findViewById(R.id.search_icon));
        // Tapping the search icon must keep that single result, not reset the list.
        assertEquals(1, found.getAdapter().getItemCount());
        tap(row(found, "上海浦东机场").findViewById(R.id.item_view));
        back(f, ports);
        tap(f.findViewById(R.id.foreigner_visa_enter_date_ll));
        // pickWheels() with no argument confirms the wheels as they stand.
        pickWheels();
        tap(f.findViewById(R.id.commitAddForeignerConsumer));
        waitUntil("the saved guest", f::isFinishing);
        JsonObject g = backend.find("guests", "englishName", "SMITH,JOHN");
        assertEquals("O1", g.get("orderId").getAsString());
        assertEquals("2", g.get("guestType").getAsString());
        assertEquals("93", g.get("idCardType").getAsString());
        assertEquals("E12345678", g.get("idCardCode").getAsString());
        // The country shown as 美国 is saved as the code USA, not as the label.
        assertEquals("USA", g.get("nationality").getAsString());
        assertEquals("1", g.get("sex").getAsString());
        assertEquals("V1234567", g.get("visaNo").getAsString());
        assertEquals("310", g.get("entryPort").getAsString());
        assertEquals("L", g.get("visaType").getAsString());
        // The photo is saved as an uploaded file URL, not as a local path.
        assertTrue(g.toString(), g.get("idCardImageUrlList").getAsJsonArray().get(0).getAsString().contains("/files/"));
    }

    @Test
    public void editingAForeignGuestOfAnOrder() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        // A static field. The finally block resets it to 0 so later tests in the same JVM do not
        // inherit it.
        RoomStatusFragment.mSmartCheckIn = 1; // as a smart room's cell sets it: guests still unverified may be edited
        try {
            OrderDetailEditActivity d = openOrder("安娜");
            tap(row((RecyclerView) d.findViewById(R.id.room_consumer_recycle), "MILLER,ANNA").findViewById(R.id.tv_consume_modify));
            final AddForeignConsumerActivity f = start(AddForeignConsumerActivity.class, nextStarted(d));
            waitUntil("the dictionaries", () -> text(f, R.id.foreigner_country).equals("美国"));
            assertEquals("MILLER,ANNA", text(f, R.id.foreigner_real_name));
            assertEquals("女", text(f, R.id.foreigner_sex));
            assertEquals("上海浦东机场", text(f, R.id.foreigner_visa_enter));
            ((EditText) f.findViewById(R.id.foreigner_phone_number)).setText("13987654321");
            tap(f.findViewById(R.id.nextPage));
            tap(f.findViewById(R.id.commitAddForeignerConsumer));
            waitUntil("the saved guest", f::isFinishing);
        } finally {
            RoomStatusFragment.mSmartCheckIn = 0;
        }
        // Seeded guest C3. Only the mobile was changed, so the ID number, visa number and order
        // must stay as seeded.
        JsonObject g = backend.find("guests", "id", "C3");
        assertEquals("13987654321", g.get("mobile").getAsString());
        assertEquals("X87654321", g.get("idCardCode").getAsString());
        assertEquals("V7654321", g.get("visaNo").getAsString());
        assertEquals("O2", g.get("orderId").getAsString());
    }

    @Test
    public void eachPageRefusesWhatIsMissingAndAnUnreadablePhotoFillsNothing() throws Exception {
        // Null text: OCR reads nothing from this photo.
        photo("blank.png", null);
        final AddForeignConsumerActivity f = openForm();
        tap(f.findViewById(R.id.nextPage));
        assertEquals(f.getString(R.string.foreigner_error_card_image_empty), ShadowToast.getTextOfLatestToast());
        tap(f.findViewById(R.id.add_id_card_image_rl));
        pickPhoto(f, "blank.png");
        // The photo counts as uploaded even though nothing was read, and the name stays empty.
        waitUntil("the uploaded photo", () -> f.findViewById(R.id.foreigner_id_card_image_rl).getVisibility() == View.VISIBLE);
        assertEquals("", text(f, R.id.foreigner_real_name));
        tap(f.findViewById(R.id.nextPage));
        assertEquals(f.getString(R.string.foreigner_error_english_name_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.foreigner_real_name)).setText("DOE,JANE");
        ((EditText) f.findViewById(R.id.foreigner_id_card_code)).setText("X1234567");
        tap(f.findViewById(R.id.nextPage));
        assertEquals(f.getString(R.string.foreigner_error_id_card_duration_empty), ShadowToast.getTextOfLatestToast());
        // A refusal keeps the form on page one.
        assertEquals(View.VISIBLE, f.findViewById(R.id.add_foreign_page_one).getVisibility());
        tap(f.findViewById(R.id.foreigner_id_card_duration_ll));
        // Year 2020 makes the document expired. Page one lets it through, and the commit refuses
        // it.
        pickWheels(2020); // an expired document
        choose(f, R.id.foreigner_country_ll, "日本");
        tap(f.findViewById(R.id.foreigner_sex_ll));
        pickWheels(1);
        tap(f.findViewById(R.id.foreigner_birthday_ll));
        pickWheels();
        tap(f.findViewById(R.id.nextPage));
        assertEquals(View.VISIBLE, f.findViewById(R.id.add_foreign_page_second).getVisibility());
        tap(f.findViewById(R.id.commitAddForeignerConsumer));
        // showedToast looks at every toast, not just the latest, so both refusals from one commit
        // can be checked.
        assertTrue(ShadowToast.showedToast(f.getString(R.string.foreigner_error_visa_enter_empty)));
        assertTrue(ShadowToast.showedToast(f.getString(R.string.card_out_off_time)));
        // Neither refusal saved anything.
        assertEquals(null, backend.find("guests", "englishName", "DOE,JANE"));
    }
}
