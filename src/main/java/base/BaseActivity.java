package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's plain screens (the survey session, its permission screen and the video
 * queue); they use AppCompat's toolbar, fragments and permission results as they are.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
