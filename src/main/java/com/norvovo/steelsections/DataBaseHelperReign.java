package com.norvovo.steelsections;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Ships a prebuilt database in the assets and copies it to the app's database path on first use.
 * onCreate and onUpgrade are empty, so this helper never builds or migrates a schema.
 */
public class DataBaseHelperReign extends SQLiteOpenHelper {
    private static String DB_NAME = "SteelSectionProperties";

    private SQLiteDatabase myDataBase;

    private final Context myContext;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DataBaseHelperReign(Context context) {

        // Version 1 with an empty onUpgrade: raising it leaves the copied data as it is.
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }

    /**
     * Copies the database from the assets if it is not yet present on the system.
     */
    public void createDataBase() throws IOException{
        // When the file is absent, checkDataBase also creates its parent folder, so the
        // FileOutputStream in copyDataBase can open the path.
        boolean dbExist = checkDataBase();
        if(dbExist){
            //do nothing-database already exists
        }else{
            try {
                copyDataBase();
            } catch (IOException e) {
                // The IOException is rethrown as an Error, so callers that catch IOException will
                // not see a failed copy.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Check if the database exists at the context's database path
     * @return true if the database file exists
     */
    public boolean checkDataBase(){
        File dbFile = new File(myContext.getDatabasePath(DB_NAME).getPath());
        if(dbFile.exists()){
            return true;
        }else{
            //if database is not present create the containing folder(s)
            File p = dbFile.getParentFile();
            if (!p.exists()){
                p.mkdirs();
            }
            return false;
        }
    }

    /**
     * Copy my database from the assets folder to the context's database path
     * @throws IOException
     */
    private void copyDataBase() throws IOException{
        //Open your local db as the input stream
        InputStream dbStream = myContext.getAssets().open(DB_NAME);
        // Path of the database file to write
        String outFileName = myContext.getDatabasePath(DB_NAME).toString();

        Log.e("helper outfileName", outFileName);

        //Open stream to write to
        OutputStream os = new FileOutputStream(outFileName);

        //read (from input), stream, 1k at a time & write to output
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the asset, which ends the loop. Only the first length
        // bytes of each chunk are written.
        while((length = dbStream.read(buffer))>0){
            os.write(buffer, 0, length);
        }

        //close streams
        os.flush();
        os.close();
        dbStream.close();
    }

    public void openDataBase() throws SQLException{
        //Open the database
        String myPath = myContext.getDatabasePath(DB_NAME).getPath();
        // This opens the copy at the context's database path read-only, so it must already
        // exist. The query methods need this call first, or myDataBase is null.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close(){
        // Releases the read-only handle from openDataBase, if one was opened, before the helper's
        // own connection.
        if(myDataBase !=null){
            myDataBase.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db){}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){}

    public Cursor getAllSectionDescriptions(String table, String source){
        String query;
        //Note:this needs the double quotes embedded in query
        query = "SELECT  Description FROM " + table + " WHERE   Source = " + source +" " ;

        return myDataBase.rawQuery(query, null);
    }

    public Cursor getShapeSectionDescriptions(String table, String source, String shape){
        String query;
        //Note:this needs the double quotes embedded in query
        query = "SELECT Description  FROM " + table + " WHERE   Source = " + source + " AND  Shape = " + shape +" ";

        return myDataBase.rawQuery(query, null);
    }

    public Cursor getSectionPropertiesByDescription(String table, String description){
        String query;
        //Note:this needs the double quotes embedded in query
        query = "SELECT *  FROM " + table + " WHERE   Description = " + description +" ";

        return myDataBase.rawQuery(query, null);
    }

}
