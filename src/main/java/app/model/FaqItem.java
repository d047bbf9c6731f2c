/*
 * Question and answer pair read by Gson; only the question has a getter, and the answer is read as
 * a public field.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaqItem {

    @Expose
    @SerializedName("question")
    public  String question;

    @Expose
    @SerializedName("answer")
    public String answer;

    public String getQuestion() {
        return question;
    }
}
