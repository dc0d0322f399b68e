// Stand-in for the B4A runtime's EditTextWrapper: text, hint and hint colour.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

public class EditTextWrapper extends ViewWrapper<EditText> {
	@Override
	protected EditText newView(Context context) {
		EditText view = new EditText(context);
		// No inner padding, so that a field a few percent of the screen high still shows its text.
		view.setPadding(0, 0, 0, 0);
		return view;
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}
}
