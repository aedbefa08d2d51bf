// Stand-in for the ad SDK's offline ping sender: reads the urls of the pings marked for sending.
package com.google.android.gms.internal.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import logging.PingBuffer;

public class Eq {
    public static final List<String> sent = new ArrayList<>();

    public static void h(SQLiteDatabase db, PingBuffer buffer) {
        try (Cursor cursor = db.rawQuery("SELECT url FROM offline_buffered_pings WHERE event_state = 1", null)) {
            while (cursor.moveToNext()) {
                sent.add(cursor.getString(0));
            }
        }
    }
}
