/*
 * Reads a whole text file from the app's assets into a single string.
 */
package ir.zalrorex.zalrorex.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {

    /**
     * Reads line by line and appends a newline after each line, so the result ends with a newline
     * whenever the file has any lines, even if the file itself does not. Any exception while
     * opening or reading ends the loop, and the method returns the text gathered so far, or an
     * empty string if opening failed.
     */
    public static String   readAssetFile(String fileName, Context context) {
        InputStream inputStream=null;
        InputStreamReader inputStreamReader=null;
        BufferedReader bufferedReader=null;
        String string="";
        final StringBuilder buf = new StringBuilder();

        try {
             inputStream = context.getResources().getAssets().open(fileName,AssetManager.ACCESS_RANDOM);
             inputStreamReader = new InputStreamReader(inputStream);
             bufferedReader = new BufferedReader(inputStreamReader);
            for (string=bufferedReader.readLine(); string != null; string = bufferedReader.readLine()) {
                buf.append(string).append('\n');
            }
        } catch (Exception e){
            e.getMessage();
        }finally {
            // Closes each stream that was opened. The null checks are needed because opening may
            // fail before some of these streams exist.
            try {
                if (inputStreamReader != null) inputStreamReader.close();
                if (inputStream != null) inputStream.close();
                if (bufferedReader != null) bufferedReader.close();
            } catch (Exception e){
                e.getMessage();
            }
        }

        return buf.toString();
    }
}
