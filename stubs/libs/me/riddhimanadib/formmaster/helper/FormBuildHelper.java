// Stand-in for the FormMaster library (no registry serves it): shows a form in a RecyclerView, one row
// per item in list order, keeps each typed or picked value in its element and tells the listener.
package me.riddhimanadib.formmaster.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.riddhimanadib.formmaster.listener.OnFormElementValueChangedListener;
import me.riddhimanadib.formmaster.model.FormElement;
import me.riddhimanadib.formmaster.model.FormObject;

public class FormBuildHelper {
    private final Context context;
    private final OnFormElementValueChangedListener listener;
    private final List<FormObject> items = new ArrayList<>();
    private final RecyclerView.Adapter<Row> adapter = new RecyclerView.Adapter<Row>() {
        @Override
        public int getItemViewType(int position) {
            return items.get(position) instanceof FormElement ? 1 : 0;
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Row(viewType == 1);
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            row.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    public FormBuildHelper(Context context, RecyclerView recyclerView, OnFormElementValueChangedListener listener) {
        this.context = context;
        this.listener = listener;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public void addFormElements(List<FormObject> formObjects) {
        items.addAll(formObjects);
    }

    public void refreshView() {
        adapter.notifyDataSetChanged();
    }

    public FormElement getFormElement(int tag) {
        for (FormObject item : items) {
            if (item instanceof FormElement && ((FormElement) item).getTag() == tag) {
                return (FormElement) item;
            }
        }
        return null;
    }

    /** A header row (title only) or an element row (title and input); a picker's input opens its options. */
    private class Row extends RecyclerView.ViewHolder implements TextWatcher, View.OnClickListener {
        private final TextView title;
        private final EditText input;
        private FormElement element;

        Row(boolean isElement) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setPadding(32, 16, 32, 16);
            title = new TextView(context);
            layout.addView(title);
            if (isElement) {
                input = new EditText(context);
                input.addTextChangedListener(this);
                input.setOnClickListener(this);
                layout.addView(input);
            } else {
                input = null;
                title.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        void bind(FormObject item) {
            title.setText(item.getTitle());
            if (input == null) {
                return;
            }
            element = null;
            FormElement formElement = (FormElement) item;
            int type = formElement.getType();
            boolean picker = type == 8 || type == 9;
            input.setFocusable(!picker);
            input.setFocusableInTouchMode(!picker);
            input.setInputType(picker ? InputType.TYPE_NULL : type == 5 ? InputType.TYPE_CLASS_PHONE
                    : type == 2 ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE : InputType.TYPE_CLASS_TEXT);
            input.setHint(formElement.getHint());
            input.setText(formElement.getValue());
            element = formElement;
        }

        @Override
        public void afterTextChanged(Editable text) {
            if (element != null && !element.getValue().equals(text.toString())) {
                element.setValue(text.toString());
                listener.onValueChanged(element);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void onClick(View view) {
            if (element == null || (element.getType() != 8 && element.getType() != 9)) {
                return;
            }
            final String[] options = element.getOptions().toArray(new String[0]);
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(element.getTitle());
            if (element.getType() == 8) {
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        input.setText(options[which]);
                    }
                });
            } else {
                final boolean[] checked = new boolean[options.length];
                List<String> current = Arrays.asList(element.getValue().split(", "));
                for (int i = 0; i < options.length; i++) {
                    checked[i] = current.contains(options[i]);
                }
                builder.setMultiChoiceItems(options, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<String> picked = new ArrayList<>();
                        for (int i = 0; i < options.length; i++) {
                            if (checked[i]) {
                                picked.add(options[i]);
                            }
                        }
                        input.setText(TextUtils.join(", ", picked));
                    }
                });
            }
            builder.show();
        }
    }
}
