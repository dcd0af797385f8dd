package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A Fragment subclass that declares no members and keeps Fragment's behaviour unchanged.
 */
public class RechargeFragment extends Fragment {
}
