/*
 * Holds one answer string, written and read by Gson under the JSON key "answer".
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerRequest {

    @Expose
    @SerializedName("answer")
    public String answer;

    public AnswerRequest(String answer) {
        this.answer = answer;
    }
}
