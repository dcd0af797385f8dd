package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A Fragment subclass that declares no fields or methods and adds nothing to Fragment.
 */
public class HomeFragment extends Fragment {
}
