/*
 * Gives read-write access to a prebuilt SQLite file, sahife.db, which ships in the app's assets.
 * On first use the asset is copied to a fixed path under the app's databases directory. After
 * that, the file at that path is opened directly with SQLiteDatabase.openDatabase and not through
 * the helper's own version handling. Callers build an instance, call opendatabase, query through
 * myDataBase and finally call close.
 */
package com.jalleria.seccadiye;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBSahife extends SQLiteOpenHelper {
    /**
     * checkdatabase tests this same path and copydatabase writes to it, so the file is copied only
     * while it is missing from here.
     */
    private static String DB_PATH = "/data/data/com.jalleria/databases/";
    private static String DB_NAME = "sahife.db";
    /**
     * This is set by opendatabase and read by callers; after a first-run copy the constructor
     * leaves it null until opendatabase is called.
     */
    public SQLiteDatabase myDataBase;
    private Context mycontext;

    public DBSahife(Context context) throws IOException {
        // Version 1 and the empty onCreate and onUpgrade mean the helper never builds or changes
        // the schema; the tables come only from the copied file.
        super(context, DB_NAME, null, 1);
        this.mycontext = context;
        boolean dbexist = checkdatabase();
        if (dbexist) {
            opendatabase();
        } else {
            createdatabase();
        }
    }

    public void createdatabase() throws IOException {
        boolean dbexist = checkdatabase();
        if (dbexist) {
        } else {
            // Opening and then closing a database through the helper makes Android create the
            // databases directory, so the FileOutputStream below has a folder to write into; the
            // empty file it leaves is then overwritten by the copy.
            this.getReadableDatabase();
            close();
            try {
                copydatabase();
            } catch (IOException e) {
                // A failed copy is rethrown as an Error rather than an IOException.
                throw new Error("Error copying database");
            }
        }
    }

    private boolean checkdatabase() {
        boolean checkdb = false;
        try {
            String myPath = DB_PATH + DB_NAME;
            File dbfile = new File(myPath);
            // Only whether the file exists is checked; its contents are not.
            checkdb = dbfile.exists();
        } catch (SQLiteException e) {
        }
        return checkdb;
    }

    // Copies the bundled database from assets to the app's database path
    private void copydatabase() throws IOException {
        InputStream myinput = mycontext.getAssets().open(DB_NAME);
        String outfilename = DB_PATH + DB_NAME;
        OutputStream myoutput = new FileOutputStream(outfilename);
        // The asset is streamed in 1024-byte chunks until read returns 0 or -1.
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myinput.read(buffer)) > 0) {
            myoutput.write(buffer, 0, length);
        }
        myoutput.flush();
        myoutput.close();
        myinput.close();
    }

    public void opendatabase() throws SQLException {
        String mypath = DB_PATH + DB_NAME;
        // A handle the constructor already opened is closed, not left behind open.
        if (myDataBase != null)
            myDataBase.close();
        myDataBase = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        // Closes myDataBase first and then any handle the helper itself opened.
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
