package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A Fragment subclass with no members; CustomActivityTest expects it as the last page for the
 * "SDealer" user type.
 */
public class SDealerMoreFragment extends Fragment {
}
