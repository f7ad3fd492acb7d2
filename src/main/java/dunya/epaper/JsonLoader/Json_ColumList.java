/*
 * Downloads the columns feed in the background and builds one ColumNew_Model per entry of "posts".
 * Each model carries its own list of related columns, taken from that entry's "latest_columns"
 * array. The parsed list stays in the public mArrayColumns field and is passed to onPostExecute,
 * which does not read it. That method only hides the progress handler and opens
 * Colum_NewList_Activity. The type given to the constructor decides whether the calling screen
 * closes after that launch.
 */
package dunya.epaper.JsonLoader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import dunya.com.pk.Colum_NewList_Activity;
import dunya.epaper.Myconstants.ProgressBarHandler;
import dunya.epaper.model.ColumNew_Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Json_ColumList extends AsyncTask<ArrayList<ColumNew_Model>, Void, ArrayList<ColumNew_Model>> {

    Context context;
    ProgressBarHandler mProgressBarHandler;
    String responseData;
    JSONArray JsonArryobj;
    ColumNew_Model column;
    public ArrayList<ColumNew_Model> mArrayColumns;
    int type;

    public Json_ColumList(Context con, int type) {
        this.context = con;
        this.type = type;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressBarHandler = new ProgressBarHandler(context);
        mProgressBarHandler.show();

    }

    @Override
    protected ArrayList<ColumNew_Model> doInBackground(ArrayList<ColumNew_Model>... arrayLists) {
        mArrayColumns = new ArrayList<>();
        mArrayColumns.clear();
        HttpHandler sh = new HttpHandler();
        // Making a request to url and getting response
        responseData = sh.makeServiceCall("https://news-portal.example/apis/columns.json");
        try {
            JSONObject jsonRootObject = new JSONObject(responseData);
            JsonArryobj = jsonRootObject.optJSONArray("posts");
            for (int i = 0; i < JsonArryobj.length(); i++) {
                JSONObject obj = JsonArryobj.getJSONObject(i);
                column = new ColumNew_Model();
                // Nested entries below reuse the outer key names, except that their image comes
                // from "columnImage" rather than "webview_path".
                column.set_columSeq(obj.optString("columSeq"));
                column.set_pubDate(obj.optString("pubDate"));
                column.set_colum_title(obj.optString("column_title"));

                // Every row gets its own webview path
                column.set_columImage(obj.optString("webview_path"));


                column.set_authorImage(obj.optString("authorImage"));
                column.set_authSmallImage(obj.optString("authorSmallImage"));
                column.set_autho_name_title(obj.optString("author_name_title"));
                column.set_archives_link(obj.optString("archives_link"));
                column.set_linkUrl(obj.optString("linkUrl"));
                column.set_web_view_path(obj.optString("web_view_path"));


                // optJSONArray returns null if "latest_columns" is missing, so Sub_Arry.length()
                // throws. The catch then ends the whole parse, keeping the columns added before
                // this one and dropping this one and all that follow.
                JSONArray Sub_Arry = obj.optJSONArray("latest_columns");
                ArrayList<ColumNew_Model> mSubArray = new ArrayList<>();
                mSubArray.clear();

                for (int j = 0; j < Sub_Arry.length(); j++) {
                    JSONObject Subobj = Sub_Arry.getJSONObject(j);
                    ColumNew_Model model = new ColumNew_Model();
                    model.set_columSeq(Subobj.optString("columSeq"));
                    model.set_pubDate(Subobj.optString("pubDate"));
                    model.set_colum_title(Subobj.optString("column_title"));
                    model.set_columImage(Subobj.optString("columnImage"));
                    model.set_authorImage(Subobj.optString("authorImage"));
                    model.set_authSmallImage(Subobj.optString("authorSmallImage"));
                    model.set_autho_name_title(Subobj.optString("author_name_title"));
                    model.set_archives_link(Subobj.optString("archives_link"));
                    model.set_linkUrl(Subobj.optString("linkUrl"));


                    column.set_web_view_path(obj.optString("web_view_path"));
                    mSubArray.add(model);
                    // The same mSubArray object is attached on every pass, so after the loop the
                    // column holds all its related entries. With an empty "latest_columns" array
                    // this line never runs and no related list is set.
                    column.set_RelatedColum(mSubArray);


                }
                mArrayColumns.add(column);

            }
        } catch (Exception e) {
            // The partial list is not cleared here, so a failure midway still returns the rows
            // already built.
            handlerException();
        }

        return mArrayColumns;
    }

    void handlerException() {

    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);

    }

    @Override
    protected void onPostExecute(final ArrayList<ColumNew_Model> result) {

        mProgressBarHandler.hide();
        // With type 1000 the context must be an Activity, because it is cast and finished after
        // the launch, which takes the caller off the back stack. Any other type leaves the caller
        // open beneath the new screen.
        if (type == 1000) {
            Intent intent = new Intent(context, Colum_NewList_Activity.class);
            context.startActivity(intent);
            ((Activity) context).finish();
        } else {
            Intent intent = new Intent(context, Colum_NewList_Activity.class);
            context.startActivity(intent);
        }

    }
}
