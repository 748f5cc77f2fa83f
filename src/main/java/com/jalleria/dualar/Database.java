/*
 * Gives read-write access to a prebuilt SQLite file that ships in assets as app_kaynak_4.db. The
 * constructor checks whether the file is already in the app's databases folder. If it is, the
 * constructor opens it into myDataBase. If not, it has the helper create an empty database, closes
 * it, and copies the asset over it. After a fresh copy myDataBase is still null, so callers call
 * opendatabase before they query. close releases that handle and the helper's own.
 */
package com.jalleria.dualar;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Database extends SQLiteOpenHelper {

    private static String DB_PATH = "/data/data/com.jalleria/databases/";
    private static String DB_NAME = "app_kaynak_4.db";

    public  SQLiteDatabase myDataBase;

    private Context mycontext;

    public Database(Context context) throws IOException {


        // The helper is used at version 1 with empty onCreate and onUpgrade, so no schema is built
        // here. All tables come from the copied asset.
        super(context, DB_NAME, null, 1);

        this.mycontext = context;
        boolean dbexist = checkdatabase();
        if(dbexist){
            opendatabase();
        } else {
            createdatabase();
        }
    }

    public void createdatabase() throws IOException {
        boolean dbexist = checkdatabase();

        if(!dbexist){
            // Opening once makes the helper create the databases folder and a file, so
            // FileOutputStream has somewhere to write. The connection is closed before the copy
            // overwrites the file.
            this.getReadableDatabase();
            this.close();
            try {
                copydatabase();
            }catch (IOException e){
                // A copy failure becomes an unchecked Error, so the caller's IOException catch
                // does not see it.
                throw new Error("Error copying database");
            }
        }

    }

    private boolean checkdatabase(){

        boolean exists = false;

        try {
            String mypath = DB_PATH + DB_NAME;
            exists = new File(mypath).exists();
        }
        catch (SQLiteException e){
        }
        return exists;
    }

    private void copydatabase() throws IOException {

        InputStream mInput = mycontext.getAssets().open(DB_NAME);
        String mOutFileName = DB_PATH + DB_NAME;
        FileOutputStream mOutPut = new FileOutputStream(mOutFileName);
        byte[] mBuffer = new byte[1024];
        int mLenght;
        // read returns -1 at the end of the asset, which ends the loop. The final chunk is written
        // with only its real length, for example 300 of the 1024 bytes.
        while ((mLenght = mInput.read(mBuffer))>0){
            mOutPut.write(mBuffer, 0, mLenght);
        }
        mOutPut.flush();
        mOutPut.close();
        mInput.close();
    }

    public void opendatabase() throws SQLException {

        String mypath = DB_PATH + DB_NAME;
        // A handle the constructor already opened is closed, not left behind open.
        if (myDataBase != null)
            myDataBase.close();
        // OPEN_READWRITE opens an existing file only. It does not create one.
        myDataBase = SQLiteDatabase.openDatabase(mypath,null,SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close(){
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
