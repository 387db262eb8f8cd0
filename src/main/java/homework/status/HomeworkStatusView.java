/*
 * Single callback that passes a homework status code to the screen.
 */
package homework.status;

public interface HomeworkStatusView {

    void showHomeworkStatus(int status);
}
