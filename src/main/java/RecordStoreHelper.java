/*
 * Wraps one RMS record store kept in the public store field; openStore must run before the close,
 * write and read methods, which use store directly. Every failure is printed rather than thrown.
 * Strings are saved as their default-charset bytes and read back either by record id or sorted by
 * string comparison, keeping five.
 */
import java.util.Vector;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class RecordStoreHelper {

  public RecordStore store;
  public RecordStoreHelper() {
  }

  /**
   * creat a record store
   *
   * @param name String
   */
  public void openStore(String name) {
    System.out.println(" open record store***************");
    try {
      // Passing true creates the store when it does not exist; on failure store keeps its previous
      // value, possibly null.
      store = RecordStore.openRecordStore(name, true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /*
   * close the record store
   */

  public void closeStore() {
    System.out.println("  close the records ");
    try {
      store.closeRecordStore();
    } catch (Exception e){
       e.printStackTrace();
    }
  }

  /**
   * write in the record
   *
   * @param data String
   */
  public void writeRecord(String data) {
    System.out.println(" write records ");
    byte[] record = data.getBytes();
    try {
      store.addRecord(record, 0, record.length);
      System.out.println("no of records***********************" +store.getNumRecords());
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * read from the records and return a vector of values
   *
   * @return Vector
   */
  public Vector readRecords(){
    Vector vect = new Vector();
    try{
      byte[] recordInput = new byte[4];
      // Ids are taken as 1 through getNumRecords; an exception on any id stops the loop and
      // returns the values collected so far.
      for(int i =1;i<=store.getNumRecords();i++){
        // The buffer only grows: a 10-byte record resizes it to 10, a later 3-byte record reuses
        // it, and length bounds the string.
        if (store.getRecordSize(i) > recordInput.length)
        recordInput = new  byte[store.getRecordSize(i)];
        int length = store.getRecord(i,recordInput,0);
        vect.addElement(new String(recordInput,0,length));
      }

    }
    catch(Exception e){
        e.printStackTrace();
    }
    return vect;
  }


  /**
   * delete a store
   *
   * @param name String
   */
  public void deleteStore(String name){

    if(RecordStore.listRecordStores()!=null){
      try{
        RecordStore.deleteRecordStore(name);
      }catch(Exception e){
        e.printStackTrace();
      }
    }
  }


  /**
   * read a record store by alphabetical order, keeping at most the first five values
   *
   * @return Vector
   */
  public Vector readSortedRecords(){
    RecordEnumeration re;
    RecordComparator cmp;
    Vector vect = new Vector();
    try{
      if(store.getNumRecords() >0){
      cmp = new RecordComparator(){
          public int compare(byte[] rec1, byte[] rec2) {
            int eq = new String(rec1).compareTo(new String(rec2));
            if(eq==0){
              return RecordComparator.EQUIVALENT;
            }else if(eq > 0){
              return RecordComparator.FOLLOWS;
             }else {
              return RecordComparator.PRECEDES;
             }

          };
        };

        // A null filter keeps every record; false means the enumeration is not kept in step with
        // later changes.
        re = store.enumerateRecords(null, cmp, false);
        while(re.hasNextElement()){
          String value =  new String(re.nextRecord());
           // Every record is still walked, but only the first five in sorted order are kept.
           if(vect!=null && vect.size()<5)
          vect.addElement(value);
        }
      }
    }catch (Exception e){
        e.printStackTrace();
    }
    return vect;
  }

}
