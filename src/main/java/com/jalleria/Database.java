/*
 * Makes a prebuilt SQLite file from the app's assets available at a fixed path in the app's
 * databases folder and opens it for reading and writing. The constructor checks for the file at
 * DB_PATH + DB_NAME. If the file is there, it opens it into myDataBase. Otherwise it copies the
 * asset of the same name there, and myDataBase stays null until opendatabase is called.
 */
package com.jalleria;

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

public class Database extends SQLiteOpenHelper{
    /**
     * DB_NAME is both the asset name and the name of the file on disk.
     */
    private static String DB_PATH = "/data/data/"+"com.jalleria"+"/databases/";

    private static String DB_NAME = "app_kaynak_4.db";
    public SQLiteDatabase myDataBase;
    private Context myContext;

    public Database(Context context) throws IOException {
        // This is version 1 with empty onCreate and onUpgrade, so the helper never builds or
        // changes the schema; the tables come from the copied file.
        super(context, DB_NAME, null, 1);
        this.myContext = context;
        boolean dbexist = checkdatabase();
        if (dbexist)
        {
            opendatabase();
        }
        else
        {
            createdatabase();
        }
    }

    public void createdatabase() throws IOException {
        boolean dbexist = checkdatabase();
        if (dbexist)
        {
        }
        else
        {
            // Opening through the helper makes it create the database file and its folder, so the
            // stream below has a place to write. close then releases that file before the copy
            // overwrites it.
            this.getReadableDatabase();
            close();
            try
            {
                copydatabase();
            }
            catch (IOException e)
            {
                // A copy failure is rethrown as an unchecked Error, so a caller that catches
                // IOException does not see it.
                throw new Error("Error copying database");
            }
        }

    }

    private boolean checkdatabase() {
        boolean checkdb = false;
        try
        {
            String myPath = DB_PATH + DB_NAME;
            File dbfile = new File(myPath);
            checkdb = dbfile.exists();
        }
        catch(SQLiteException e)
        {
        }
        return checkdb;
    }

    private void copydatabase() throws IOException {
        InputStream myinput = myContext.getAssets().open(DB_NAME);

        String outfilename = DB_PATH + DB_NAME;

        OutputStream myoutput = new FileOutputStream(outfilename);

        byte[] buffer = new byte[1024];
        int length;
        while ((length = myinput.read(buffer))>0)
        {
            myoutput.write(buffer, 0, length);
        }
        myoutput.flush();
        myoutput.close();
        myinput.close();
    }

    public void opendatabase() throws SQLException
    {
        String mypath = DB_PATH + DB_NAME;
        // A handle the constructor already opened is closed, not left behind open.
        if (myDataBase != null)
            myDataBase.close();
        myDataBase = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public synchronized void close()
    {
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }

    public void onCreate(SQLiteDatabase db) { }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

}
