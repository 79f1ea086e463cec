/*
 * Turns rows of a bundled SQLite database into model objects for prayer texts, the Namaz and Amal
 * entries, a salavat counter and the user's own zekr list. Each public method follows the same
 * sequence: put a handle from the helper into the shared database field through
 * openReadableDatabase or openWritableDatabase, run one query or write, map rows into model
 * objects, then call closeDatabase. closeDatabase checks the static DatabaseOpenCount.count, which
 * this class only lowers, so whether the helper really closes depends on code elsewhere raising
 * that count. The list readers return rows in ascending id order. getRoozRamezan, getNamaz and
 * getAmal return null when no row has the requested id.
 */
package ir.bellezo.monajat.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.bellezo.monajat.util.DatabaseOpenCount;
import ir.bellezo.monajat.model.AmalItem;
import ir.bellezo.monajat.model.AmirMonajatItem;
import ir.bellezo.monajat.model.AshuraZiaratItem;
import ir.bellezo.monajat.model.Counter;
import ir.bellezo.monajat.model.DailyPrayerItem;
import ir.bellezo.monajat.model.DoaItem;
import ir.bellezo.monajat.model.EmamSalamatiItem;
import ir.bellezo.monajat.model.FarajItem;
import ir.bellezo.monajat.model.KorsiItem;
import ir.bellezo.monajat.model.Namaz;
import ir.bellezo.monajat.model.YasinZiaratItem;
import ir.bellezo.monajat.model.ZekrItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Reads fixed prayer texts from many tables that share one column layout, and keeps the user's
 * zekr list and a single salavat counter. Every reader opens the database before its query and
 * calls closeDatabase once it has read the rows.
 */
public class PrayerDatabase {
	/**
	 * Static, unlike the other column names, so it is referenced as
	 * PrayerDatabase.descriptionColumn in namazColumns, amalColumns and in the Namaz and Amal
	 * readers.
	 */
	private static String descriptionColumn="Description";
	private static String descriptionAColumn="DescriptionA";
	private static String descriptionBColumn="DescriptionB";
	private static String descriptionCColumn="DescriptionC";
	/**
	 * Instance fields are initialised in textual order. These column names must stay above the
	 * arrays that embed them; if they were moved below, those arrays would hold null entries.
	 */
	private String arabicTextColumn="arabic_text";
	private String persianTextColumn="persian_text";
	private String audioUrlColumn="audio_url";
	private String countColumn="count";
	private String sentColumn="sent";
	private String[] postColumns = new String[] {
			"id",
			"visit",
			"date",
			"content",
			"title",
			"modified_date",
			"type", 
			"description",
			"guid",
			"mime_type",
			"previous_post",
			"next_post", 
			"comment_open",
			"check_update",
			"number",
			"note",			
			};
	
	private String[] categoryColumns = new String[] {
			"id",
			"name",
			"slug",
			"parent_id"
			};
	
	/**
	 * Used as the projection for ZiaratAshura. The reader then finds each column by name with
	 * getColumnIndex, so the order of entries here does not affect mapping.
	 */
	private String[] ashuraColumns = new String[] {
			"id",
			arabicTextColumn,
			persianTextColumn
			};
	
	private String[] yasinColumns = new String[] {
			"id",
			arabicTextColumn,
			persianTextColumn
			};
	
	private String[] amirMonajatColumns = new String[] {
			"id",
			arabicTextColumn,
			persianTextColumn
			};
	
	private String[] korsiColumns = new String[] {
			"id",
			arabicTextColumn,
			persianTextColumn
			};
	
	private String[] doaColumns = new String[] {
			"id",
			arabicTextColumn,
			persianTextColumn
			};
	
	private String[] salamatiColumns = new String[] {
			"id",
			arabicTextColumn,
			persianTextColumn
			};
	
	/**
	 * Adds title to the usual three columns because DailyPrayerItem is built from four values.
	 */
	private String[] roozRamezanColumns = new String[] {
			"id","title",
			arabicTextColumn,
			persianTextColumn
			};
	/**
	 * buy is stored as an integer and turned into a boolean by the Namaz readers.
	 */
	private String[] namazColumns = new String[] {
			"id","title",
			PrayerDatabase.descriptionColumn,
			"buy"
			};
	/**
	 * Same shape as namazColumns, used for the Amal table and AmalItem.
	 */
	private String[] amalColumns = new String[] {
			"id","title",
			PrayerDatabase.descriptionColumn,
			"buy"
			};
	private String[] salavatColumns = new String[] {
			"id",
			countColumn
			};
	/**
	 * getZekr reads the cursor by position 0 to 3, so the order of this array decides which value
	 * goes to id, title, count and sent.
	 */
	private String[] zekrColumns = new String[] {
			"id",
			"title",
			countColumn,
			sentColumn
			};
	
	
	// Database fields
	private SQLiteDatabase database;
	/**
	 * Obtained once in the constructor. Every open call takes a new handle from it, and
	 * closeDatabase may close it.
	 */
	private MonajatDbHelper databaseHelper;
	
	
	/**
	 * Only fetches the helper. The database field stays null until one of the open methods runs,
	 * which every public method does before touching it.
	 */
	public PrayerDatabase(Context context){
		databaseHelper=MonajatDbHelper.getInstance(context);
		
	}
	
	
	
	
	
	
	/**
	 * Reads DoayEftetah into DoaItem objects. The do-while relies on moveToFirst having placed the
	 * cursor on the first row; a table with no rows skips the loop and the empty list is returned.
	 */
	public List getEftetahPrayers(){
		
		// Ascending id keeps the list index in step with the stored row order, for example ids 1,
		// 2, 3 become indexes 0, 1, 2.
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayEftetah", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				// A failure partway through keeps the rows already added; the exception is printed
				// and the partial list is returned.
				e.printStackTrace();
			}finally{
				c.close();
				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	/**
	 * Same row mapping as getEftetahPrayers, applied to the DoayAhlGhobur table.
	 */
	public List getAhlGhoburPrayers(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayAhlGhobur", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
		        	postlist.add(post);
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();
				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	
	/**
	 * Reads DoayYaAzim through doaColumns into DoaItem objects, in ascending id order.
	 */
	public List getYaAzimPrayers(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayYaAzim", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
		        	postlist.add(post);
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();
				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	/**
	 * Reads SoreGhadr with the same three-column layout as the prayer tables.
	 */
	public List getSoreGhadrPrayers(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("SoreGhadr", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
		        	postlist.add(post);
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();
				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	/**
	 * Reads DoayShahrRamezan into DoaItem objects; an empty table gives an empty list.
	 */
	public List getShahrRamezanPrayers(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayShahrRamezan", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
		        	postlist.add(post);
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();
				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	
	
	/**
	 * Reads DoayHajRamezan into DoaItem objects in ascending id order.
	 */
	public List getHajRamezanPrayers(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayHajRamezan", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
		        	postlist.add(post);
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();
				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	
	/**
	 * Reads DoayAbuHamze; errors while mapping rows are printed and the rows read so far are kept.
	 */
	public List getAbuHamzePrayers(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayAbuHamze", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
		        	postlist.add(post);
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	
	/**
	 * Reads DoayVedaMahRamezan into DoaItem objects in ascending id order.
	 */
	public List getVedaMahRamezanPrayers(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayVedaMahRamezan", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
		        	postlist.add(post);
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	
	/**
	 * Reads count from row id 1 of SalavatShomar, passing the id as the bound argument "1". If
	 * that row is missing, getCount is 0, setCount is never called, and the Counter keeps whatever
	 * count its constructor gave it.
	 */
	public Counter getSalavatCount(){
		openReadableDatabase();
		Counter post = new Counter();
		Cursor c = null;
		try{
			// Only the count column is selected, so getColumnIndex on countColumn resolves to
			// index 0.
			c = database.rawQuery("SELECT "+countColumn+" FROM SalavatShomar WHERE id=?",new String[]{"1"});
			if(c.getCount()>0){
				c.moveToFirst();
				post.setCount(c.getInt(c.getColumnIndex(countColumn)));
			}
			
		}finally{
			c.close();
			closeDatabase();
		}
		
		return post;
				
	}
	
	/**
	 * Returns every MyZekr row, highest id first, as ZekrItem objects in a LinkedList. An empty
	 * table gives an empty list.
	 */
	public List getZekrs() {
	    List zekrlist = new LinkedList();
	    String selectQuery = "SELECT  * FROM MyZekr ORDER BY id DESC";
	    // A writable handle is taken even though this only reads. closeDatabase is called before
	    // the list is returned.
	    openWritableDatabase();
	    Cursor cursor = database.rawQuery(selectQuery, null);
	 
	    if (cursor != null && cursor.getCount() > 0) {
	        if (cursor.moveToFirst()) {
	            do {
	            	ZekrItem zekr = new ZekrItem();
	            	// Columns are read by position from SELECT *, which follows the table
	            	// definition, so this relies on MyZekr's columns being id, title, count, sent
	            	// in that order. The id is read as text and parsed, and a non-numeric value
	            	// would throw NumberFormatException.
	            	zekr.setId(Integer.parseInt(cursor.getString(0)));
	            	zekr.setTitle(cursor.getString(1));
	            	zekr.setCount(cursor.getInt(2));
	            	zekr.setSent(cursor.getInt(3));
	            	 
	            	zekrlist.add(zekr);
	            } while (cursor.moveToNext());
	        }
	    }
	    cursor.close();
	    closeDatabase();
	    return zekrlist;
	}
	
	
	/**
	 * Loads one DoayRoozRamezan row as a DailyPrayerItem. id is an int, so the text concatenated
	 * into the SQL is only digits with an optional minus sign.
	 */
	public DailyPrayerItem getRoozRamezan(int id){
		
		String selectQuery = "SELECT * FROM DoayRoozRamezan WHERE id="+id;
		DailyPrayerItem post=null;
		openReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);
		if(cursor!=null){
			
			try{
				
				// When no row matches, moveToFirst returns false and the next read throws; the
				// catch prints it, post stays null, and null is what the caller receives.
				cursor.moveToFirst();
				
	        	post= new DailyPrayerItem(cursor.getInt(cursor.getColumnIndex("id")),
	        			cursor.getString(cursor.getColumnIndex("title")),
	        			cursor.getString(cursor.getColumnIndex(arabicTextColumn)),
	        			cursor.getString(cursor.getColumnIndex(persianTextColumn))
	        			);
	        	
	        		        	
		        
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				cursor.close();
				
				closeDatabase();
			}
		}
		return post;
				
	}
	
	
	/**
	 * Overwrites the shared database field, so later statements in this object use whichever
	 * handle was opened last.
	 */
	public void openWritableDatabase() {
			database = databaseHelper.getWritableDatabase();
	}
	
	/**
	 * Adds one row to MyZekr. id is not put into the values, so the stored id comes from the table
	 * itself; getZekrs and getZekr read it back later.
	 */
	public void insertZekr(ZekrItem zekr){
		openWritableDatabase();
		ContentValues values = new ContentValues();
	    values.put("title", zekr.getTitle()); 
	    values.put(countColumn, zekr.getCount());
	    values.put(sentColumn, zekr.getSent());
	  
	    
		database.insert("MyZekr", null, values);
		closeDatabase();		
	}
	
	/**
	 * Works like getRoozRamezan on the Namaz table, with the extra buy flag. It returns null when
	 * the id is not found.
	 */
	public Namaz getNamaz(int id){
		
		String selectQuery = "SELECT * FROM Namaz WHERE id="+id;
		Namaz post=null;
		openReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);
		if(cursor!=null){
			
			try{
				
				cursor.moveToFirst();
				// buy becomes true only when the stored value is above zero: 1 gives true, while 0
				// or -1 give false.
				boolean buy =false;
				if(cursor.getInt(cursor.getColumnIndex("buy"))>0)
					buy=true;
	        	post= new Namaz(cursor.getInt(cursor.getColumnIndex("id")),
	        			cursor.getString(cursor.getColumnIndex("title")),
	        			cursor.getString(cursor.getColumnIndex(PrayerDatabase.descriptionColumn)),buy);
	   	        	
		        
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				cursor.close();
				
				closeDatabase();
			}
		}
		return post;
				
	}
	
	
	
	/**
	 * Like openWritableDatabase, this replaces the shared handle that the next query in the same
	 * method uses.
	 */
	public void openReadableDatabase() {
		database = databaseHelper.getReadableDatabase();
	}
 
	/**
	 * Overwrites title, count and sent of the MyZekr row whose id matches the item. The id is used
	 * only in the where clause. If no row has that id, nothing changes and no row is added.
	 */
	public void updateZekr(ZekrItem zekr) {
		
		ContentValues values = new ContentValues();
		values.put("title", zekr.getTitle()); 
	    values.put(countColumn, zekr.getCount());
	    values.put(sentColumn, zekr.getSent());
	    // The values are built before the open, so the handle is taken only for the update itself.
	    openWritableDatabase();
	    database.update("MyZekr", values, "id = ?",new String[] { String.valueOf(zekr.getId()) });
		closeDatabase();		
	}

	/**
	 * Same lookup and buy conversion as getNamaz, applied to the Amal table and returning an
	 * AmalItem, or null when the id is absent.
	 */
	public AmalItem getAmal(int id){
		
		String selectQuery = "SELECT * FROM Amal WHERE id="+id;
		AmalItem post=null;
		openReadableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);
		if(cursor!=null){
			
			try{
				
				cursor.moveToFirst();
				boolean buy =false;
				if(cursor.getInt(cursor.getColumnIndex("buy"))>0)
					buy=true;
	        	post= new AmalItem(cursor.getInt(cursor.getColumnIndex("id")),
	        			cursor.getString(cursor.getColumnIndex("title")),
	        			cursor.getString(cursor.getColumnIndex(PrayerDatabase.descriptionColumn)),buy);
	   	        	
		        
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				cursor.close();
				closeDatabase();
			}
		}
		return post;
				
	}
	
	// Closes the helper only while the shared open counter is positive
	public void closeDatabase() {
		// While the count is positive, each call closes the helper and lowers the count by one.
		// When the count is zero or less, the call does nothing at all. This class never raises the count,
		// so whether a close reaches the helper depends on the count it finds.
		if(DatabaseOpenCount.count>0){
			databaseHelper.close();
			DatabaseOpenCount.count--;
		}
			
	}
	
	/**
	 * Deletes by the item's id only; the title, count and sent of the item are ignored. An id with
	 * no row deletes nothing.
	 */
	public void deleteZekr(ZekrItem zekr) {
		openWritableDatabase();
	    database.delete("MyZekr", "id = ?", new String[] { String.valueOf(zekr.getId()) });
	    closeDatabase();
	}
	
	/**
	 * Reads ZiaratAshura through ashuraColumns into AshuraZiaratItem objects, with the same loop
	 * and empty-table result as the DoaItem readers.
	 */
	public List getAshuraZiarat(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("ZiaratAshura", ashuraColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					AshuraZiaratItem post= new AshuraZiaratItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	/**
	 * This always targets row id 1. If that row does not exist, update changes zero rows and no
	 * row is inserted. Errors are printed and not thrown, and closeDatabase is called in every
	 * case.
	 */
	public void updateSalavatCount(int count) {
		ContentValues values = new ContentValues();
	    values.put("count", count); 
	    try{
	    	openWritableDatabase();
	    	// The id is concatenated into the where clause, so no selection arguments are passed.
	    	database.update("SalavatShomar", values, "id =" + 1, null);
	    } catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}
	}
	
	/**
	 * Looks up one MyZekr row through a bound id argument and maps its columns by position in
	 * zekrColumns order.
	 */
	public ZekrItem getZekr(int id){
		openReadableDatabase();
		Cursor cursor = database.query("MyZekr", zekrColumns, " id = ?",new String[] { String.valueOf(id) },null,null, null, null);
		 
		if (cursor != null)
        	cursor.moveToFirst();
		
		ZekrItem zekr = new ZekrItem();
		// Position 0 is id, read as text and parsed, matching how getZekrs reads the same column.
		zekr.setId(Integer.parseInt(cursor.getString(0)));
    	zekr.setTitle(cursor.getString(1));
    	zekr.setCount(cursor.getInt(2));
    	zekr.setSent(cursor.getInt(3));
        cursor.close();
        closeDatabase();
        
        return zekr;
	}
	
	/**
	 * Reads ZiaratAlYasin through yasinColumns into YasinZiaratItem objects in ascending id order.
	 */
	public List getYasinZiarat(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("ZiaratAlYasin", yasinColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					YasinZiaratItem post= new YasinZiaratItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	/**
	 * Reads MonajatAmirAlMomeninAlayheSalam into AmirMonajatItem objects, using the same id,
	 * arabic_text and persian_text columns.
	 */
	public List getAmirMonajat(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("MonajatAmirAlMomeninAlayheSalam", amirMonajatColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					AmirMonajatItem post= new AmirMonajatItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	/**
	 * Reads AyatolKorsi through korsiColumns into KorsiItem objects; an empty table gives an empty
	 * list.
	 */
	public List getKorsi(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("AyatolKorsi", korsiColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					KorsiItem post= new KorsiItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	/**
	 * Uses doaColumns for the DoayFaraj table but builds FarajItem objects from the three values.
	 */
	public List getFaraj(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayFaraj", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					FarajItem post= new FarajItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	/**
	 * Reads SalamatiEmamZaman through salamatiColumns into EmamSalamatiItem objects.
	 */
	public List getSalamatiEmam(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("SalamatiEmamZaman", salamatiColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					EmamSalamatiItem post= new EmamSalamatiItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	/**
	 * Reads DoayAhd into DoaItem objects in ascending id order.
	 */
	public List getAhd(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayAhd", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();
				closeDatabase();
			}
		}
		
		closeDatabase();
		return postlist;
				
	}
	
	
	/**
	 * Reads DoayTavassol into DoaItem objects; rows mapped before an error are still returned.
	 */
	public List getTavassol(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayTavassol", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	/**
	 * Reads DoayMeraj into DoaItem objects in ascending id order.
	 */
	public List getMeraj(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayMeraj", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	/**
	 * Reads DoayKomeil into DoaItem objects with the shared three-column layout.
	 */
	public List getKomeil(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayKomeil", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	
	/**
	 * Reads DoayNodbe into DoaItem objects in ascending id order.
	 */
	public List getNodbe(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayNodbe", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	/**
	 * Reads DoayNoor into DoaItem objects; an empty table gives an empty list.
	 */
	public List getNoor(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayNoor", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	/**
	 * Reads DoaySamat into DoaItem objects in ascending id order.
	 */
	public List getSamat(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoaySamat", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	/**
	 * Reads HadisKasa with doaColumns, so that table must have the id, arabic_text and
	 * persian_text columns.
	 */
	public List getHadisKasa(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("HadisKasa", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	
	/**
	 * Reads ZiaratDovomAminAllah into DoaItem objects in ascending id order.
	 */
	public List getZiaratDovom(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("ZiaratDovomAminAllah", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	/**
	 * Reads DoayNadAli into DoaItem objects in ascending id order.
	 */
	public List getNadAli(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayNadAli", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	/**
	 * Reads MonajatShabanie into DoaItem objects with the shared three-column layout.
	 */
	public List getShabanie(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("MonajatShabanie", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	/**
	 * List counterpart of getRoozRamezan: every DoayRoozRamezan row becomes a DailyPrayerItem,
	 * including its title, in ascending id order.
	 */
	public List getRoozRamezanList(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayRoozRamezan", roozRamezanColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DailyPrayerItem post= new DailyPrayerItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex("title")),
		        			c.getString(c.getColumnIndex(arabicTextColumn)),
		        			c.getString(c.getColumnIndex(persianTextColumn))
							);
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	/**
	 * Returns every Namaz row in ascending id order, each with its buy flag converted to a
	 * boolean.
	 */
	public List getNamazList(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("Namaz", namazColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					// buy is reset for each row, so a true flag from one row cannot carry over to
					// the next.
					boolean buy =false;
					if(c.getInt(c.getColumnIndex("buy"))>0)
						buy=true;
		        	Namaz post= new Namaz(c.getInt(c.getColumnIndex("id")),
		        			c.getString(c.getColumnIndex("title")),
		        			c.getString(c.getColumnIndex(PrayerDatabase.descriptionColumn)),buy);
		        	
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
	/**
	 * Same as getNamazList for the Amal table, producing AmalItem objects.
	 */
	public List getAmalList(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("Amal", amalColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					// Declared inside the loop for the same reason as in getNamazList: each row
					// starts from false.
					boolean buy =false;
					if(c.getInt(c.getColumnIndex("buy"))>0)
						buy=true;
		        	AmalItem post= new AmalItem(c.getInt(c.getColumnIndex("id")),
		        			c.getString(c.getColumnIndex("title")),
		        			c.getString(c.getColumnIndex(PrayerDatabase.descriptionColumn)),buy);
		        	
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	/**
	 * Reads DoaySahar into DoaItem objects in ascending id order.
	 */
	public List getSahar(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoaySahar", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	/**
	 * Reads DoayJoshanKabir into DoaItem objects; rows mapped before an error are kept.
	 */
	public List getJoshanKabir(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayJoshanKabir", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	/**
	 * Reads DoayJoshanSaghir into DoaItem objects in ascending id order; an empty table gives an
	 * empty list.
	 */
	public List getJoshanSaghir(){
		
		String orderby="id ASC";
		List postlist = new ArrayList();
		openReadableDatabase();
		Cursor c = database.query("DoayJoshanSaghir", doaColumns,null,null,null,null,orderby);
		if(c.moveToFirst()){
			try{
				do{
					DoaItem post= new DoaItem(c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(arabicTextColumn)),
							c.getString(c.getColumnIndex(persianTextColumn)));
					postlist.add(post);
		        	
		        }while(c.moveToNext());
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				c.close();				
				closeDatabase();
			}
		}
		
		return postlist;
				
	}
	
	
}
