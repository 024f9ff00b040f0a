/* Stand-in for the uni mini-program host's page screen: shows the page path it was asked for. */
package uni.host;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class UniHostActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(40, 120, 40, 40);
        text.setText("小程序页面\n" + getIntent().getStringExtra(UniHost.EXTRA_PATH));
        setContentView(text);
    }
}
