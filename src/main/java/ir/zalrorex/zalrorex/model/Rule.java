/*
 * A rule with a title, a body and content lines that addContent appends in order.
 */
package ir.zalrorex.zalrorex.model;

import java.util.ArrayList;

public class Rule {

    private String title;
    private String body;
    /**
     * Stays null until the first content line is added, so a rule without lines shows no sub-list.
     */
    private ArrayList<String> subRules;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public ArrayList<String> getSubRules() {
        return subRules;
    }

    public void addContent(String content) {
        // Creates the list on first use; duplicates and nulls are appended as given.
        if (subRules == null) subRules = new ArrayList<>();
        subRules.add(content);
    }
}
