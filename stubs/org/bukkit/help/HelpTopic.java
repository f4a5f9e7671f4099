// Stand-in for the Bukkit API.
package org.bukkit.help;

/**
 * Bukkit's HelpTopic is abstract.
 */
public class HelpTopic {}
