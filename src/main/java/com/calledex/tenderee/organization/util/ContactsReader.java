/*
 * Reads the device's phone contacts through the Android contacts provider and turns each row that
 * has a display name into a MemberBean of number, name and photo thumbnail URI.
 */
package com.calledex.tenderee.organization.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.calledex.tenderee.organization.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

public class ContactsReader {

    private Context context;
    /**
     * This is the phone data URI, which yields one row per phone number, so a contact with two
     * numbers produces two MemberBeans.
     */
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    public ContactsReader(Context context) {
        this.context = context;
    }

    public List<MemberBean> readContacts() {
        List<MemberBean> dataList = new ArrayList<>();
        // The query blocks the calling thread, and a null sort order leaves the row order to the
        // provider.
        Cursor cursor = context.getContentResolver().query(phoneUri,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI},
                null,
                null,
                null);
        // A null cursor yields an empty list, not null.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                // Rows with a null or empty name are skipped, while the number and thumbnail may
                // still be null in the bean.
                if (!TextUtils.isEmpty(displayName)) {
                    String num = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String image = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
                    dataList.add(new MemberBean(num, displayName, image));
                }
            }
            cursor.close();
        }
        return dataList;
    }

}
