/*
 * Plain data holder for one grade, its score bounds and a score count.
 */
package com.ny.android.customer.my.main.entity;

public class UserGradeEntity {
    public int grade;
    public int gradeMinScore;
    public int gradeMaxScore;
    public int scoreCount;
}
