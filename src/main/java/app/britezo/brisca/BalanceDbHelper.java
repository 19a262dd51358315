/*
 * Creates and maintains a SQLite table, Saldo, holding one row with _id 1 whose valor starts at 0;
 * onCreate builds and seeds it, and onUpgrade drops it and calls onCreate again.
 */
package app.britezo.brisca;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BalanceDbHelper extends SQLiteOpenHelper {
	
	String createSql = "CREATE TABLE Saldo (_id INTEGER NOT NULL, valor INTEGER NOT NULL)";

	public BalanceDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}


	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(this.createSql);
		// SQLite table names ignore case, so the lowercase saldo here reaches the Saldo table
		// created just above.
		db.execSQL("INSERT INTO saldo (_id, valor) values (1,0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops and recreates the table, seeded again, on a version change; stored rows are discarded.
		db.execSQL("DROP TABLE IF EXISTS Saldo");
		onCreate(db);
	}

}
