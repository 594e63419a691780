package cak.imin.wapres.cakimin.model;

/**
 * One posted field: its category ("info" or "soal"), the tag of its form element, its post key
 * (title), the label named when it is missing (subtitle) and whether it is required. The value is
 * "" until set.
 */
public class PostData {
    String type, title, subtitle, value = "";
    int tag;
    boolean required;

    public PostData(String type, int tag, String title, String subtitle, boolean required) {
        this.type = type;
        this.tag = tag;
        this.title = title;
        this.subtitle = subtitle;
        this.required = required;
    }

    public String getType() {
        return type;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean getRequired() {
        return required;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
