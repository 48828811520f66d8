/*
 * Holds one answer choice, with its id, title and score set by the constructor and exposed through
 * plain getters and setters.
 */
package com.seldator.lovequestionlifeanswer.pojo;

public class QuizAnswer {

    public int id,answer_max_score;
    public String answer_title;

    /**
     * The score argument is stored as answer_max_score with no range check.
     */
    public QuizAnswer(int id, String ans_title, int score){
        super();
        this.id =id;
        this.answer_title = ans_title;
        this.answer_max_score = score;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAnswer_title() {
        return answer_title;
    }

    public void setAnswer_title(String answer_title) {
        this.answer_title = answer_title;
    }

    public int getAnswer_max_score() {
        return answer_max_score;
    }

    public void setAnswer_max_score(int answer_max_score) {
        this.answer_max_score = answer_max_score;
    }
}
