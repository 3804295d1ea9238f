/*
 * Creates a version-1 SQLite database file with two tables, one for report logs and one for named
 * events, each row stamped with an integer time.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The local store of LogReportUtil's unsent logs and events. */
public class ReportDbHelper extends SQLiteOpenHelper {
    public ReportDbHelper(Context context) {
        super(context, "face_report.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file is first created, so editing these statements leaves an existing
        // database unchanged.
        db.execSQL("create table t_report_log (time integer, type integer, logs text)");
        db.execSQL("create table t_report_event (time integer, defined_name text, defined_value text, defined_info text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
