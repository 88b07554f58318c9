/*
 * Checks the address chooser used when posting. Setup signs in and adds two shop addresses a hair
 * apart in longitude and latitude, so both count as nearby, then waits until both appear in the
 * results. One test searches by keyword. The other creates a missing address: it must be refused
 * until a category is picked, and then it becomes EditorTextActivity's static address.
 */
package com.ralvevel.secondphase.ui.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.bean.near.AddressResults;
import com.ralvevel.testsupport.NearFixtures;
import com.ralvevel.testsupport.MessageFixtures;
import com.ralvevel.testsupport.TestServer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choosing the address of a post: searching the places nearby, and adding one that is missing. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @After
    public void tearDown() {
        // Waits for pending replies so no request outlives the test.
        NearFixtures.awaitReplies();
    }

    private AddressChooseActivity chooser;

    @Before
    public void setUp() throws Exception {
        TestServer.ensureStarted();
        NearFixtures.signedIn("walker");
        MessageFixtures.call("AddressAction_addAddress.action?name=Lakeside%20Books&category=shop&longitude=116.3975&latitude=39.9087");
        MessageFixtures.call("AddressAction_addAddress.action?name=Old%20Mill&category=shop&longitude=116.3976&latitude=39.9088");
        chooser = Robolectric.buildActivity(AddressChooseActivity.class).setup().get();
        // At least two rather than exactly two, so further nearby places on the server do not
        // break setup.
        TestServer.waitUntil(() -> chooser.searchResults.size() >= 2);
    }

    @Test
    public void searchKeepsThePlacesMatchingTheKeyword() {
        ((EditText) chooser.findViewById(R.id.nearhome_share_et_search)).setText("Lakeside");
        chooser.findViewById(R.id.nearhome_share_search).performClick();
        // Waits until the chooser reports page 0 of one page before reading the results.
        TestServer.waitUntil(() -> chooser.pageIndex == 0 && chooser.totalPages == 1);
        // Every remaining place must be the one whose name holds the keyword.
        for (AddressResults place : chooser.searchResults) {
            assertEquals("Lakeside Books", place.getName());
        }
    }

    @Test
    public void newAddressNeedsACategoryThenBecomesThePostsAddress() {
        // The field is static and shared across tests, so it is cleared first to make the later
        // null check meaningful.
        EditorTextActivity.address = null;
        chooser.findViewById(R.id.id_empty_address).performClick();
        AddressCreateActivity create = Robolectric.buildActivity(AddressCreateActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.address_create_name)).setText("Blue Door");
        create.findViewById(R.id.title_bar_right_text).performClick();
        // Saving with only a name is refused with a toast and leaves the address unset.
        assertEquals("请选择所属类别", ShadowToast.getTextOfLatestToast());
        assertNull(EditorTextActivity.address);

        create.findViewById(R.id.address_create_category).performClick();
        ListView categories = create.categoryPopup.getContentView().findViewById(R.id.address_category_list);
        // Item 1 of the category popup's list, confirmed with done, must fill the category field
        // with its label.
        categories.performItemClick(null, 1, 1);
        create.categoryPopup.getContentView().findViewById(R.id.address_category_done).performClick();
        assertEquals("餐厅", ((TextView) create.findViewById(R.id.address_create_category)).getText().toString());
        create.findViewById(R.id.title_bar_right_text).performClick();
        // The save goes to the server, so the static address is only set once its reply comes.
        TestServer.waitUntil(() -> EditorTextActivity.address != null);
        assertEquals("Blue Door", EditorTextActivity.address);
    }
}
