/*
 * A single process-wide instance, built on the application context, opens "monajat.db" at version
 * 1. onCreate runs only when that file does not exist yet. It creates 28 Arabic/Persian text
 * tables with three rows each and a DoayRoozRamezan table with 31 rows. It also creates Namaz with
 * one row, Amal with two, an empty MyZekr, and SalavatShomar with a single row.
 */
package ir.bellezo.monajat.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates every table PrayerDatabase reads and writes, with a few short sample rows in each text
 * table. Each sample text names its table.
 */
public class MonajatDbHelper extends SQLiteOpenHelper {
	private static MonajatDbHelper instance;
	private static final String[] TEXT_TABLES = {"DoayEftetah", "DoayAhlGhobur", "DoayYaAzim",
			"SoreGhadr", "DoayShahrRamezan", "DoayHajRamezan", "DoayAbuHamze", "DoayVedaMahRamezan",
			"ZiaratAshura", "ZiaratAlYasin", "MonajatAmirAlMomeninAlayheSalam", "AyatolKorsi",
			"DoayFaraj", "SalamatiEmamZaman", "DoayAhd", "DoayTavassol", "DoayMeraj", "DoayKomeil",
			"DoayNodbe", "DoayNoor", "DoaySamat", "HadisKasa", "ZiaratDovomAminAllah", "DoayNadAli",
			"MonajatShabanie", "DoaySahar", "DoayJoshanKabir", "DoayJoshanSaghir"};
	private static final String[][] SAMPLE_TEXTS = {
			{"بِسْمِ اللّهِ الرَّحْمنِ الرَّحیمِ", "به نام خداوند بخشنده مهربان"},
			{"اَلْحَمْدُ لِلّهِ رَبِّ الْعالَمینَ", "سپاس خدای را، پروردگار جهانیان"},
			{"سُبْحانَ اللّهِ", "پاک است خداوند"}};

	/**
	 * synchronized keeps two threads from each building a helper. Using the application context
	 * means the singleton holds no activity.
	 */
	public static synchronized MonajatDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new MonajatDbHelper(context.getApplicationContext());
		}
		return instance;
	}

	private MonajatDbHelper(Context context) {
		// Version 1 comes with an empty onUpgrade. Edits to onCreate therefore reach only fresh
		// installs, and raising the version alone changes no existing table.
		super(context, "monajat.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String table : TEXT_TABLES) {
			// Table names are joined into the SQL text from the fixed array; only row values go
			// through bind arguments.
			db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY, arabic_text TEXT, persian_text TEXT)");
			for (int i = 0; i < SAMPLE_TEXTS.length; i++) {
				// Ids run from 1 to 3 in SAMPLE_TEXTS order. For AyatolKorsi, row 2 gets the
				// second pair with " (AyatolKorsi)" appended to both texts.
				db.execSQL("INSERT INTO " + table + " VALUES (?, ?, ?)", new Object[] {i + 1,
						SAMPLE_TEXTS[i][0] + " (" + table + ")", SAMPLE_TEXTS[i][1] + " (" + table + ")"});
			}
		}
		db.execSQL("CREATE TABLE DoayRoozRamezan (id INTEGER PRIMARY KEY, title TEXT, arabic_text TEXT, persian_text TEXT)");
		for (int day = 1; day <= 30; day++) {
			db.execSQL("INSERT INTO DoayRoozRamezan VALUES (?, ?, ?, ?)", new Object[] {day, "دعای روز " + day,
					"اَللّهُمَّ اغْفِرْ لی (" + day + ")", "خدایا مرا بیامرز (روز " + day + ")"});
		}
		// Row 31 has an empty Arabic text and holds a note rather than a day, so readers of this
		// table meet one non-day row after day 30.
		db.execSQL("INSERT INTO DoayRoozRamezan VALUES (31, 'یادداشت', '', 'دعای هر روز ماه رمضان در این فهرست آمده است')");
		db.execSQL("CREATE TABLE Namaz (id INTEGER PRIMARY KEY, title TEXT, Description TEXT, buy INTEGER)");
		db.execSQL("INSERT INTO Namaz VALUES (1, 'نماز عید فطر', '<p>دو رکعت نماز (Namaz 1)</p>', 1)");
		db.execSQL("CREATE TABLE Amal (id INTEGER PRIMARY KEY, title TEXT, Description TEXT, buy INTEGER)");
		db.execSQL("INSERT INTO Amal VALUES (1, 'اعمال شب قدر', '<p>بیداری و دعا (Amal 1)</p>', 1)");
		db.execSQL("INSERT INTO Amal VALUES (2, 'اعمال روز', '<p>ذکر و صدقه (Amal 2)</p>', 1)");
		// SQLite never reuses AUTOINCREMENT ids after deletion. The sent column holds what
		// ZekrItem exposes as its counter.
		db.execSQL("CREATE TABLE MyZekr (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, count INTEGER, sent INTEGER)");
		db.execSQL("CREATE TABLE SalavatShomar (id INTEGER PRIMARY KEY, count INTEGER)");
		// The one counter row has id 1 and starts at 0.
		db.execSQL("INSERT INTO SalavatShomar VALUES (1, 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
