/*
 * Checks how two list adapters render each row's email when that email is the literal string
 * "null". MyNetworkAdapter replaces it with Pending.., while NetworkMemberAdapter prints it as
 * given. A real email appears unchanged in both.
 */
package com.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.playandwin.playtowinn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkAdaptersTest {
    final Context context = RuntimeEnvironment.getApplication();

    /** The name and email texts of each row, "name email". */
    static List<String> rows(BaseAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView and a fresh LinearLayout parent make every row inflate from
            // scratch.
            View row = adapter.getView(i, null, new LinearLayout(RuntimeEnvironment.getApplication()));
            rows.add(((TextView) row.findViewById(R.id.userName)).getText() + " " + ((TextView) row.findViewById(R.id.email)).getText());
        }
        return rows;
    }

    @Test
    public void myNetworkShowsPendingForANullEmail() {
        ArrayList<NetworkItem> items = new ArrayList<>();
        // The four-letter string "null" is the case under test, not a Java null reference.
        for (String email : new String[] {"null", "bob@example.com"}) {
            NetworkItem item = new NetworkItem();
            item.setName("Bob");
            item.setEmail(email);
            items.add(item);
        }
        assertEquals(List.of("Bob Pending..", "Bob bob@example.com"), rows(new MyNetworkAdapter(context, items)));
    }

    @Test
    public void memberListShowsTheEmailAsGiven() {
        ArrayList<NetworkMember> items = new ArrayList<>();
        for (String email : new String[] {"null", "bob@example.com"}) {
            NetworkMember member = new NetworkMember();
            member.setName("Bob");
            member.setEmail(email);
            items.add(member);
        }
        assertEquals(List.of("Bob null", "Bob bob@example.com"), rows(new NetworkMemberAdapter(context, items)));
    }
}
