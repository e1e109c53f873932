package fr.peldatec.app.presentation.common.dependencyinjection;

import dagger.Component;

/**
 * The application-wide graph that the screens' components depend on.
 */
@Component
public interface ApplicationComponent {
}
