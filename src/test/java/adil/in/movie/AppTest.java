/*
 * Robolectric tests that run the app against a local MockWebServer. setUp points the static
 * ApiClient.server at it, so every Retrofit and Picasso request goes there, and tearDown shuts it
 * down. Helpers open MainActivity with a stored type, tap list rows, follow each started Intent
 * into the next activity, and wait through Start.await while answers arrive on other threads. The
 * tests walk from the home lists into the show, season, person and movie screens and check the
 * failure message.
 */
package adil.in.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Start.await;
import static server.Start.texts;

import adil.in.movie.Activities.MovieDetailActivity;
import adil.in.movie.Activities.PersonActivity;
import adil.in.movie.Activities.TVDetailActivity;
import adil.in.movie.Activities.TVEpisodesActivity;
import adil.in.movie.Adapters.TVCardAdapter;
import adil.in.movie.Model.TVModel;
import adil.in.movie.Retrofit.ApiClient;
import adil.in.movie.Utils.Preferences;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * A new server per test; since ApiClient.server is static, setUp must point it at this one
     * each time.
     */
    MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        ApiClient.server = StubServer.address(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Stores the type before launching, because MainActivity reads it in onCreate, then waits
     * until the first category's list has rows.
     */
    MainActivity main(int type) throws Exception {
        new Preferences(RuntimeEnvironment.getApplication()).setType(type);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        await(() -> main.rvList.getAdapter() != null && main.rvList.getAdapter().getItemCount() > 0);
        return main;
    }

    /**
     * Scrolls to the row and forces a layout so a view holder exists for the position; without the
     * layout, the lookup could find none to click.
     */
    static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Robolectric records started activities without running them, so this takes the last Intent,
     * checks its target class and sets up that activity with the Intent and its extras.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits until every given string appears among the texts of the activity's view tree.
     */
    static void awaitTexts(Activity activity, String... shown) throws Exception {
        await(() -> texts(activity.getWindow().getDecorView()).containsAll(List.of(shown)));
    }

    /**
     * Reads the names from the adapter rather than from views, so rows not laid out still count.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        TVCardAdapter adapter = (TVCardAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) names.add(adapter.getItem(i).getOriginal_name());
        return names;
    }

    /**
     * Waits for exactly count toasts, checks that the latest is the failure message, then resets
     * the count so the next call starts from zero.
     */
    static void awaitMessages(int count) throws Exception {
        await(() -> ShadowToast.shownToastCount() == count);
        assertEquals("Could not load", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    @Test
    public void startsOnTheFirstCategoryOfTheStoredType() throws Exception {
        MainActivity main = main(0);
        // The movie strip has three categories.
        assertEquals(3, main.rvCat.getAdapter().getItemCount());
        assertEquals(List.of("Night Shift", "The Long Road", "Summer Crossing"), names(main.rvList));
    }

    @Test
    public void eachMovieCategoryLoadsItsOwnList() throws Exception {
        MainActivity main = main(0);
        click(main.rvCat, 1);
        await(() -> names(main.rvList).equals(List.of("Glass Garden", "Summer Crossing", "Paper Moons")));
        click(main.rvCat, 2);
        await(() -> names(main.rvList).equals(List.of("Old Harbour", "The Long Road", "Night Shift")));
    }

    @Test
    public void tvPagesLoadToTheLastAndANewCategoryClearsTheList() throws Exception {
        MainActivity main = main(1);
        assertEquals(List.of("Desk Nine", "Harbor Lights", "Quiet Rooms"), names(main.rvList));
        // One long scroll reaches the last row and asks for page 2, so the loading footer, with
        // view type 1, follows the three page-1 rows.
        main.rvList.scrollBy(0, 100000);
        assertEquals(1, main.tvAdapter.getItemViewType(3));
        // Each round waits for the page in flight and scrolls again; the rounds after the last
        // page show paging stops at page 3 with seven rows.
        for (int i = 0; i < 4; i++) {
            await(() -> !main.loading);
            main.rvList.scrollBy(0, 100000);
        }
        assertEquals(List.of("Desk Nine", "Harbor Lights", "Quiet Rooms", "North Line", "Iron Valley", "Tidewater", "Small Claims"), names(main.rvList));
        assertEquals(3, main.page);
        // Category 1 replaces the list instead of appending to it.
        click(main.rvCat, 1);
        await(() -> names(main.rvList).equals(List.of("Harbor Lights", "Quiet Rooms", "Tidewater")));
    }

    @Test
    public void theSwitchStoresTheTypeForTheNextStart() throws Exception {
        MainActivity main = main(0);
        main.btnType.performClick();
        await(() -> main.rvList.getAdapter() == main.tvAdapter && names(main.rvList).contains("Desk Nine"));
        // Four TV categories, matching the four branches in loadTV.
        assertEquals(4, main.rvCat.getAdapter().getItemCount());
        // A second MainActivity reads the stored type, which shows the flip was kept.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertEquals(4, again.rvCat.getAdapter().getItemCount());
        assertEquals("Show Movies", again.btnType.getText().toString());
    }

    TVDetailActivity show() throws Exception {
        MainActivity main = main(1);
        // Opens the second TV row and waits for the detail answer's genres, run time and cast.
        click(main.rvList, 1);
        TVDetailActivity detail = next(main, TVDetailActivity.class);
        awaitTexts(detail, "Harbor Lights", "Drama, Mystery", "45 min", "Ana Reyes as Nora", "Cleo Marsh as Tess");
        return detail;
    }

    @Test
    public void aShowOpensWithItsGenresSeasonsCastAndTrailer() throws Exception {
        TVDetailActivity detail = show();
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rvSeasons)).getAdapter().getItemCount());
        await(() -> detail.findViewById(R.id.btnTrailer).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btnTrailer).performClick();
        Intent clip = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, clip.getAction());
        // The trailer address ends with the first video's key.
        assertTrue(clip.getDataString().endsWith("clip201"));
    }

    @Test
    public void aSeasonListsItsEpisodes() throws Exception {
        TVDetailActivity detail = show();
        // Tapping the second season opens its episodes titled "Season 2".
        click(detail.findViewById(R.id.rvSeasons), 1);
        TVEpisodesActivity episodes = next(detail, TVEpisodesActivity.class);
        awaitTexts(episodes, "Return", "2019-09-10", "Nora comes home.", "8.4");
        assertEquals("Season 2", episodes.getTitle().toString());
    }

    @Test
    public void aCastMemberOpensTheirBioPhotosAndCredits() throws Exception {
        TVDetailActivity detail = show();
        ((ViewGroup) detail.findViewById(R.id.llCast)).getChildAt(0).performClick();
        // Tapping the first cast row has started PersonActivity.
        PersonActivity person = next(detail, PersonActivity.class);
        RecyclerView pics = person.findViewById(R.id.rvPics), tv = person.findViewById(R.id.rvTV), movies = person.findViewById(R.id.rvMovies);
        awaitTexts(person, "1975-04-02", "Lisbon, Portugal", "Ana began on stage in Lisbon.");
        // The child counts show that each list bound its rows: two photos, three shows and three
        // movies.
        await(() -> pics.getChildCount() == 2 && tv.getChildCount() == 3 && movies.getChildCount() == 3);
        assertEquals(List.of("Harbor Lights", "Iron Valley", "Tidewater"), names(tv));
        assertEquals(List.of("The Long Road", "Old Harbour", "Glass Garden"), names(movies));
        click(movies, 0);
        // peek leaves the Intent in place; the first movie row passes "101" as its "id" extra.
        assertEquals("101", shadowOf(person).peekNextStartedActivity().getStringExtra("id"));
    }

    MovieDetailActivity movie(int position) throws Exception {
        // Switches to category 2 and waits for its first row before tapping, so the tap lands on
        // the new list.
        MainActivity main = main(0);
        click(main.rvCat, 2);
        await(() -> names(main.rvList).get(0).equals("Old Harbour"));
        click(main.rvList, position);
        return next(main, MovieDetailActivity.class);
    }

    @Test
    public void aMovieRowOpensItsDetailWithTheImdbRating() throws Exception {
        awaitTexts(movie(1), "The Long Road", "Drama, Adventure", "124 min", "2019-05-03", "Ben Okafor as Joe", "IMDb 8.1");
    }

    @Test
    public void unknownIdsAndRefusedOrFailedCallsShowTheMessageAndLeaveTheScreen() throws Exception {
        // OMDb returns no rating for movie row 0, so the detail fills, the IMDb line stays empty
        // and one message shows.
        MovieDetailActivity movie = movie(0);
        awaitTexts(movie, "Old Harbour", "Ana Reyes as Rosa");
        awaitMessages(1);
        assertEquals("", ((TextView) movie.findViewById(R.id.tvImdb)).getText().toString());
        MainActivity main = main(0);
        // This server answers its one queued request with 401, so isSuccessful is false and the
        // failure path runs.
        MockWebServer refusing = new MockWebServer();
        refusing.enqueue(new MockResponse().setResponseCode(401));
        ApiClient.server = StubServer.address(refusing);
        click(main.rvCat, 2);
        awaitMessages(1);
        // A refused movie switch leaves the earlier list in place.
        assertEquals("Night Shift", names(main.rvList).get(0));
        refusing.shutdown();
        ApiClient.server = StubServer.address(server);
        MainActivity tv = main(1);
        // Redirected after page 1 has loaded, so only the page 2 request is refused and the three
        // rows remain.
        ApiClient.server = StubServer.address(refusing);
        tv.rvList.scrollBy(0, 100000);
        awaitMessages(1);
        assertEquals(List.of("Desk Nine", "Harbor Lights", "Quiet Rooms"), names(tv.rvList));
        ApiClient.server = StubServer.address(server);
        TVModel unknown = new TVModel(0, 0, 5, "999", null, null, null, null, "Nowhere", null, null, null);
        Activity show = Robolectric.buildActivity(TVDetailActivity.class, new Intent().putExtra("object", unknown)).setup().get();
        // Requests by id 999 produce two messages, while the name from the extra stays on screen.
        awaitMessages(2);
        assertTrue(texts(show.getWindow().getDecorView()).contains("Nowhere"));
        Robolectric.buildActivity(PersonActivity.class, new Intent().putExtra("id", "999")).setup();
        // The person screen's requests by id 999 produce three messages.
        awaitMessages(3);
    }
}
