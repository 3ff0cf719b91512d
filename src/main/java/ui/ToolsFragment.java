package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.weldeza.stepcount.R;

import org.brilaria.template.tools.ToolsBoxManage;

/** Tools tab: one button per tool, each opened through ToolsBoxManage. */
public final class ToolsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ToolsBoxManage tools = ToolsBoxManage.INSTANCE;
        addTool(list, R.string.misc_tool_decibel, v -> tools.goDecibelActivity(v.getContext()));
        addTool(list, R.string.misc_tool_guahua, v -> tools.goGuaHuaActivity(v.getContext()));
        addTool(list, R.string.misc_tool_protractor, v -> tools.goProtractorActivity(v.getContext()));
        addTool(list, R.string.misc_tool_ruler, v -> tools.goRulerActivity(v.getContext()));
        addTool(list, R.string.misc_tool_spirit, v -> tools.goSpiritActivity(v.getContext()));
        addTool(list, R.string.misc_tool_help, v -> tools.goSmartMeasureHelpActivity(v.getContext()));
        return list;
    }

    private static void addTool(LinearLayout list, int label, View.OnClickListener onClick) {
        Button button = new Button(list.getContext());
        button.setText(label);
        button.setOnClickListener(onClick);
        list.addView(button);
    }
}
