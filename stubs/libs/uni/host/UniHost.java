/* Stand-in for the uni mini-program host (a separate program that is not rebuilt here): it only shows which page was asked for. */
package uni.host;

import android.content.Context;
import android.content.Intent;

public class UniHost {
    public static final String EXTRA_PATH = "path";

    /** Opens the mini-program at the page path. */
    public static void open(Context context, String path) {
        Intent intent = new Intent(context, UniHostActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }
}
