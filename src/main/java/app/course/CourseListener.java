/*
 * Contract to fetch one task's course for a user, and to cancel requests.
 */
package app.course;

public interface CourseListener {

    void fetchCourse(String taskId, String userId);
    void cancelRequests();
}
