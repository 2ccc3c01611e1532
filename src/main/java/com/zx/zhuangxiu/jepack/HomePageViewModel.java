/*
 * Loads the home page image list and splits it into one LiveData per slot for data binding.
 * getHomeImages runs the HTTP call on an IO thread, parses the JSON with Gson and sets the result
 * into data on the main thread. The observer added in the constructor then runs doData, which
 * routes each item's photoUrl by its type to one of twenty slot fields. test collects the names of
 * stream events as a trace string, and running requests are disposed through disposables when the
 * model is cleared.
 */
package com.zx.zhuangxiu.jepack;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.model.HomeImages;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HomePageViewModel extends ViewModel {

     /**
      * Trace text: test() appends each event name to sb and publishes the whole string, and doData
      * overwrites it with "laji" whenever a result of 1 arrives.
      */
     public   MutableLiveData<String> test=new MutableLiveData<>();
    public   MutableLiveData<HomeImages> data=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_professional1=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_professional2=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_professional3=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_professional4=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_professional5=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_professional6=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_professional7=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_professional8=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_professional9=new MutableLiveData<>();
    public   MutableLiveData<String> free_goods=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_service1=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_service2=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_service3=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_service4=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_decoration1=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_decoration2=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_car_service1=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_car_service2=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_car_service3=new MutableLiveData<>();
    public   MutableLiveData<String> recommend_car_service4=new MutableLiveData<>();
    public   MutableLiveData<Integer> recommend_type_layout=new MutableLiveData<>();

    public MutableLiveData<Integer> getRecommend_type_layout() {
        return recommend_type_layout;
    }



    /**
     * This replaces the LiveData object itself, so observers attached to the old instance see
     * nothing set on the new one.
     */
    public void setRecommend_type_layout(MutableLiveData<Integer> recommend_type_layout) {
        this.recommend_type_layout = recommend_type_layout;
    }

    /**
     * observeForever has no lifecycle owner, so doData runs for every value set into data, whether
     * from getHomeImages or from outside code, since data is public.
     */
    public HomePageViewModel() {
        data.observeForever(new Observer<HomeImages>() {
            @Override
            public void onChanged(HomeImages homeImages) {
                Logger.d("data 值变化了");
                doData(homeImages);
            }
        });
    }

    /**
     * sb is never reset, so a second getHomeImages call keeps appending to the first run's trace.
     */
    private   StringBuilder sb=new StringBuilder();
    private final CompositeDisposable disposables = new CompositeDisposable();

    // requests still running when the model is cleared deliver nothing
    @Override
    protected void onCleared() {
        disposables.clear();
    }

    /**
     * Must be called on the main thread: onSubscribe runs on the caller's thread and calls test(),
     * which uses setValue.
     */
    public void getHomeImages(){
        final String url= URLS.getHomeImages();
        Observable.create(new ObservableOnSubscribe<Response>() {
            @Override
            public void subscribe(ObservableEmitter<Response> emitter) throws Exception {
                Request request = new Request.Builder().url(url).get().build();
                // execute() blocks; subscribeOn(Schedulers.io()) below keeps this work on an IO
                // thread, and an exception thrown here reaches onError.
                emitter.onNext(new OkHttpClient().newCall(request).execute());
                emitter.onComplete();
            }
        }).map(new Function<Response, HomeImages>() {
            @Override
            public HomeImages apply(Response response) throws Exception {
                // For example, a 404 closes the response and fails with "HTTP 404", and a 200 with
                // no body fails with "empty body". Otherwise body.string() reads the whole body,
                // which also closes it.
                if(response.isSuccessful()){
                    ResponseBody body = response.body();
                    if(body!=null){
                        return new Gson().fromJson(body.string(), HomeImages.class);
                    }else throw new IOException("empty body");
                }else {
                    response.close();
                    throw new IOException("HTTP " + response.code());
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new io.reactivex.Observer<HomeImages>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        Logger.d("线程 onSubscribe"+ Thread.currentThread().getName());
                        test("onSubscribe");
                    }

                    @Override
                    public void onNext(HomeImages value) {
                        test("onNext");
                        Logger.d("线程 onNext"+Thread.currentThread().getName());
                        // setValue calls the constructor's observer synchronously, so doData
                        // finishes before this returns. For one successful call with result 1,
                        // test reads "onSubscribe", then "onSubscribeonNext", then "laji", then
                        // "onSubscribeonNextonComplete".
                        data.setValue(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; data and every slot field keep their previous
                        // values.
                        Logger.d("线程 onError"+Thread.currentThread().getName());
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("线程 onComplete"+Thread.currentThread().getName());
                        test("onComplete");
                    }
                });

    }

    private void test(String event){
        sb.append(event);
        test.setValue(sb.toString());
    }

    /**
     * Only result 1 is handled; any other result, or a null or empty list, leaves every slot as it
     * was. Types 1–9 fill recommend_professional1–9, types 10 and 12–14 fill recommend_service1–4,
     * 11 fills free_goods, 15–16 fill the decoration slots and 17–20 the car service slots. Other
     * types are ignored, and a later item with the same type overwrites an earlier one.
     */
    public void doData(HomeImages homeImages) {
        if(homeImages.result==1){
            test.setValue("laji");
            // The cast needs the parsed list to be an ArrayList, which is what Gson creates for a
            // List field by default; any other list class would throw ClassCastException.
            ArrayList<HomeImages.HomeImagesBean> data = (ArrayList<HomeImages.HomeImagesBean>)homeImages.data;
            if(data!=null&&data.size()>0){
                for (HomeImages.HomeImagesBean homeImagesBean:data){
                    Logger.d("获取数据"+homeImagesBean.photoUrl);
                    switch (homeImagesBean.type){
                        case 1:
                            recommend_professional1.setValue(homeImagesBean.photoUrl);
                            break;
                        case 2:
                            recommend_professional2.setValue(homeImagesBean.photoUrl);
                            break;
                        case 3:
                            recommend_professional3.setValue(homeImagesBean.photoUrl);
                            break;
                        case 4:
                            recommend_professional4.setValue(homeImagesBean.photoUrl);
                            break;
                        case 5:
                            recommend_professional5.setValue(homeImagesBean.photoUrl);
                            break;
                        case 6:
                            recommend_professional6.setValue(homeImagesBean.photoUrl);
                            break;
                        case 7:
                            recommend_professional7.setValue(homeImagesBean.photoUrl);
                            break;
                        case 8:
                            recommend_professional8.setValue(homeImagesBean.photoUrl);
                            break;
                        case 9:
                            recommend_professional9.setValue(homeImagesBean.photoUrl);
                            break;
                        case 10:
                            recommend_service1.setValue(homeImagesBean.photoUrl);
                            break;
                        case 11:
                            free_goods.setValue(homeImagesBean.photoUrl);
                            break;
                        case 12:
                            recommend_service2.setValue(homeImagesBean.photoUrl);
                            break;
                        case 13:
                            recommend_service3.setValue(homeImagesBean.photoUrl);
                            break;
                        case 14:
                            recommend_service4.setValue(homeImagesBean.photoUrl);
                            break;
                        case 15:
                            recommend_decoration1.setValue(homeImagesBean.photoUrl);
                            break;
                        case 16:
                            recommend_decoration2.setValue(homeImagesBean.photoUrl);
                            break;
                        case 17:
                            recommend_car_service1.setValue(homeImagesBean.photoUrl);
                            break;
                        case 18:
                            recommend_car_service2.setValue(homeImagesBean.photoUrl);
                            break;
                        case 19:
                            recommend_car_service3.setValue(homeImagesBean.photoUrl);
                            break;
                        case 20:
                            recommend_car_service4.setValue(homeImagesBean.photoUrl);
                            break;
                    }
                }
            }

        }
    }
}
