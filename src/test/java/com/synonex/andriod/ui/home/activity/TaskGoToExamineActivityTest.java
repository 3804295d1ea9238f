/*
 * Checks taking a task from its examine screen. A user whose account has an ID number gets an
 * order, and the count left drops by one. A user without one is sent to NoAuthActivity and gets no
 * order. open builds the screen for task "1" and returns only once the title has text, so every
 * click lands on a screen that has shown the task.
 */
package com.synonex.andriod.ui.home.activity;

import android.content.Intent;

import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.my.activity.NoAuthActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class TaskGoToExamineActivityTest extends AppTest {
    private TaskGoToExamineActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskGoToExamineActivity.class).putExtra("id", "1");
        TaskGoToExamineActivity screen = Robolectric.buildActivity(TaskGoToExamineActivity.class, intent).setup().get();
        // The title is empty until the task has been shown, so clicking before this wait would act
        // on a blank screen.
        waitFor(() -> screen.txtTitle.getText().length() > 0);
        return screen;
    }

    @Test
    public void aUserWithAnIdNumberTakesTheTask() {
        login("13900000002", "123456");
        // before is read from the server ahead of the click, so the wait below can expect exactly
        // one fewer, e.g. 5 shown becomes 4.
        int before = TaskDetailActivityTest.ableCount("1");
        TaskGoToExamineActivity screen = open();
        screen.txtGetTask.performClick();
        waitFor(() -> screen.txtValueLast.getText().toString().equals(String.valueOf(before - 1)));
        assertNotNull(TaskDetailActivityTest.order("13900000002", "1", 1));
    }

    @Test
    public void aUserWithoutIdNumberIsSentToVerify() {
        login("13665050501", "123456");
        TaskGoToExamineActivity screen = open();
        screen.txtGetTask.performClick();
        // The refusal shows as the next started activity, and the server must then hold no order
        // for this user and task.
        assertEquals(NoAuthActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, TaskDetailActivityTest.order("13665050501", "1", 1));
    }
}
