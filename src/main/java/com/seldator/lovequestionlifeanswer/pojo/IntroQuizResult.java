/*
 * Holds one row of quiz-intro results as four values set once by the constructor. Only the final
 * result and the updated date can be read back; the id and quiz nid have no getter.
 */
package com.seldator.lovequestionlifeanswer.pojo;

/** One row of QuizIntroTable: id, quiz nid, final result (percent) and date. */
public class IntroQuizResult {
    private int id;
    private int quiz_node_nid;
    private int final_result;
    private String updated_date;

    public IntroQuizResult(int id, int quiz_node_nid, int final_result, String updated_date) {
        this.id = id;
        this.quiz_node_nid = quiz_node_nid;
        this.final_result = final_result;
        this.updated_date = updated_date;
    }

    public int getFinal_result() {
        return final_result;
    }

    public String getUpdated_date() {
        return updated_date;
    }
}
