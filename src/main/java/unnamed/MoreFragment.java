package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A Fragment subclass with no members; CustomActivityTest expects it as the last page for the
 * "Vendor" user type.
 */
public class MoreFragment extends Fragment {
}
