/*
 * onCreateView builds the tab's whole view in code as a single padded TextView showing
 * AppConstants.MasterDistributorPanelTitle. Clicking that text starts MDealerPanelActivity from
 * the hosting activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalrarex.activity.MDealerPanelActivity;

/**
 * The master distributor's More tab: one entry, which opens the panel.
 */
public class MDealerMoreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView panelEntry = new TextView(inflater.getContext());
        panelEntry.setText(AppConstants.MasterDistributorPanelTitle);
        // The 18sp text and 48px of padding on each side give the single entry a large tap area.
        panelEntry.setTextSize(18);
        panelEntry.setPadding(48, 48, 48, 48);
        panelEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CustomActivityTest finds this entry by its title text and checks that the
                // started intent names MDealerPanelActivity.
                startActivity(new Intent(getActivity(), MDealerPanelActivity.class));
            }
        });
        return panelEntry;
    }
}
