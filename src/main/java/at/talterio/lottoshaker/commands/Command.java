/*
 * A single action; each implementation does all its work in execute().
 */
package at.talterio.lottoshaker.commands;

public interface Command {

    void execute();
}
