/*
 * Stores and reads one integer setting, type, in a private shared preferences file named prefs.
 */
package adil.in.movie.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Context context;

    public Preferences(Context context) {
        this.context = context;
        sharedPreferences=this.context.getSharedPreferences("prefs",Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
    }

    public void setType(int type) {
    // commit writes synchronously on the calling thread, and the one editor is reused across
    // calls.
    editor.putInt("type",type).commit();
    }
    public int getType(){
        // Returns 0 when no type has been stored.
        return sharedPreferences.getInt("type",0);
    }
}
