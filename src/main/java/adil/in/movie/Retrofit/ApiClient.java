package adil.in.movie.Retrofit;

import adil.in.movie.R;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit client (Gson) and Picasso, and holds the API keys (placeholders).
 */
public class ApiClient {
    public static final String KEY = "TMDB_API_KEY";
    public static final String OMDB_KEY = "OMDB_API_KEY";
    public static final String IMAGE = "https://image.tmdb.org/t/p/w500";
    /**
     * The one setting: null keeps the real addresses; "http://host:port" gets every request.
     */
    public static String server;
    static ApiInterface api;

    static String redirect(String url) {
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    /**
     * The first call also sets up Picasso, so it comes before any image is loaded.
     */
    public static ApiInterface get(Context context) {
        if (api == null) {
            Picasso.setSingletonInstance(new Picasso.Builder(context.getApplicationContext())
                    .requestTransformer(request -> request.buildUpon().setUri(Uri.parse(redirect(request.uri.toString()))).build()).build());
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(redirect(chain.request().url().toString())).build())).build();
            api = new Retrofit.Builder().baseUrl("https://api.themoviedb.org/3/").client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
        }
        return api;
    }

    public interface Done<T> {
        void done(T body);
    }

    public static void failed(Context context) {
        Toast.makeText(context, R.string.failed, Toast.LENGTH_SHORT).show();
    }

    public static <T> void enqueue(Call<T> call, Context context, Done<T> done) {
        enqueue(call, context, done, null);
    }

    /**
     * Hands a successful answer to done; a failed or refused call runs failed and shows a short
     * message, a cancelled one neither.
     */
    public static <T> void enqueue(Call<T> call, final Context context, final Done<T> done, final Runnable failed) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) done.done(response.body()); else onFailure(call, null);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (call.isCanceled()) return;
                if (failed != null) failed.run();
                failed(context);
            }
        });
    }
}
